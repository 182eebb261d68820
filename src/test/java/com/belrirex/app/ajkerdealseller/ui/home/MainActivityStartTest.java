/*
 * Launches MainActivity signed out and then signed in, each time against a fresh backend. Signed
 * out, the test checks the sign-in screen and a pair of session logs. The first is a Flag 1 start
 * whose stored SessionId is kept in the activity's preferences. The second, sent after pause and
 * stop, is a Flag 2 end that carries the same id. Signed in, the test checks the home screen and
 * that a pop-up dialog is shown.
 */
package com.belrirex.app.ajkerdealseller.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.belrirex.app.ajkerdealseller.backend.BackendRequest;
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment;
import com.belrirex.app.ajkerdealseller.signinsignup.SignInFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Job 1: the app's start, signed out and signed in, and the session logs around it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    @Test
    public void signedOutStartShowsSignInAndLogsTheSession() {
        MainActivityDriver app = MainActivityDriver.launch();

        assertTrue(app.currentScreen() instanceof SignInFragment);
        assertTrue(app.screenTexts().contains("সেলার লগ ইন"));

        // The session start went to the backend and its id was kept in the activity's preferences
        backend.idleUntil(() -> app.activity.getPreferences(Context.MODE_PRIVATE).getString("sessionId", null) != null);
        List<BackendRequest> logs = backend.requests("POST", "/Merchant/MerchantActivity");
        assertEquals(1, logs.size());
        assertEquals(1, logs.get(0).jsonObject().get("Flag").getAsInt());
        String sessionId = app.activity.getPreferences(Context.MODE_PRIVATE).getString("sessionId", null);
        List<JsonObject> sessions = backend.store().rows("sessions");
        // The newest sessions row is compared rather than the first, so an earlier row already in
        // the store cannot make the check pass or fail.
        assertEquals(sessions.get(sessions.size() - 1).get("SessionId").getAsString(), sessionId);

        // Leaving the app ends that session
        app.controller.pause().stop();
        // The end is the second MerchantActivity post and goes out only after stop, so the wait is
        // on the count reaching two.
        backend.idleUntil(() -> backend.requests("POST", "/Merchant/MerchantActivity").size() == 2);
        JsonObject end = backend.requests("POST", "/Merchant/MerchantActivity").get(1).jsonObject();
        assertEquals(2, end.get("Flag").getAsInt());
        assertEquals(sessionId, end.get("SessionId").getAsString());
    }

    @Test
    public void signedInStartShowsHomeWithItsPopUp() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        // the promotion's picture, where the pop-up can load it
        backend.store().object("popupBanner").addProperty("BannerLink", MainActivityDriver.pictureFile("winter.png"));
        MainActivityDriver app = MainActivityDriver.launch();

        assertTrue(app.currentScreen() instanceof MainContentNewFragment);
        // The dialog appears only after an asynchronous load, so the test waits until a latest
        // dialog exists and then checks that it is still showing.
        MainActivityDriver.await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertNotNull(popUp);
        assertTrue(popUp.isShowing());
    }
}

package com.belrirex.app.ajkerdealseller.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.transaction_report.TransactionActivity;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Job 10: the transaction report from the drawer, the offline snackbar and the update check. */
@RunWith(RobolectricTestRunner.class)
public class OfflineAndUpdateTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private MainActivityDriver app;

    @Before
    public void start() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        app = MainActivityDriver.launch();
    }

    @Test
    public void drawerOpensTheSellersTransactionReport() {
        app.pickDrawerItem(R.id.nav_transaction_report);
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), started.getComponent().getClassName());

        TransactionActivity report = Robolectric.buildActivity(TransactionActivity.class, started).setup().get();
        WebView page = report.findViewById(R.id.webview);
        assertEquals("https://corporate.shop.example/merchanttransactionreport.html?profileid=1",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void losingTheConnectionShowsTheOfflineSnackbar() {
        ConnectivityManager connectivity = (ConnectivityManager) app.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivityDriver.settle();

        TextView snackbarText = app.activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbarText);
        assertEquals("ইন্টারনেট সংযোগ নেই", snackbarText.getText().toString());

        // back online (well before the snackbar's own time is up): it goes
        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivityDriver.settle();
        View after = app.activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(after == null || !after.isShown());
    }

    @Test
    public void updateCheckFindsNoUpdateAndStartsNone() {
        // Play Core's check (start and resume) answers that no update can be had here: no update
        // flow is started for the request code the app waits on, and the home stays.
        app.controller.pause().resume();
        MainActivityDriver.settle();
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(app.activity).getNextStartedActivityForResult()) != null) {
            assertNotEquals(app.activity.getFallbackRequestCode(), started.requestCode);
        }
        assertTrue(app.currentScreen() instanceof MainContentNewFragment);
    }

    /**
     * Play's answer to the check at start decides: with no newer version no update is started and
     * the home stays; with a newer one the app starts the immediate update.
     */
    @Test
    @Config(shadows = PlayAnswers.class)
    public void updateCheckStartsTheImmediateUpdateOnlyForANewerVersion() {
        try {
            // start() launched the app while Play had no newer version
            assertFalse(PlayAnswers.sPlay.isImmediateFlowVisible());
            assertTrue(app.currentScreen() instanceof MainContentNewFragment);

            PlayAnswers.sPlay = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
            PlayAnswers.sPlay.setUpdateAvailable(99);
            MainActivityDriver.launch();
            assertTrue(PlayAnswers.sPlay.isImmediateFlowVisible());
        } finally {
            PlayAnswers.sPlay = null;
        }
    }

    /** Play's side of the update check, answered by Play Core's own test double of the Play Store. */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayAnswers {
        static FakeAppUpdateManager sPlay;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            if (sPlay == null) {
                // its first answer: no newer version
                sPlay = new FakeAppUpdateManager(context);
            }
            return sPlay;
        }
    }
}

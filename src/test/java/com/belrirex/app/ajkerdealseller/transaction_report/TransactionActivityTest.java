/*
 * Checks that starting TransactionActivity for a stored signed-in seller sends one session-start
 * request to the backend from the StandInBackend rule. It also checks that the activity keeps the
 * session id the backend stored in its own preferences, and that the web view loads that seller's
 * report page. The seller is stored before the activity is built, because both the request and the
 * page address take the profile id from the stored sign-in.
 */
package com.belrirex.app.ajkerdealseller.transaction_report;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.backend.BackendRequest;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    /**
     * A fresh backend for each test means the request log and the sessions table start empty, so
     * the single request and the first session row below belong to this test alone.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    /**
     * Opening the transaction report: MainApplication posts the session start to the stand-in
     * (through the belrirex.api.url setting) and keeps the session id it answers in the
     * activity's preferences; the page loads the report of the signed-in seller.
     */
    @Test
    public void opensTheSignedInSellersReportAndStartsASession() {
        Context context = RuntimeEnvironment.getApplication();
        SignedInSeller.store(context, backend);

        TransactionActivity activity = Robolectric.buildActivity(TransactionActivity.class).setup().get();
        SharedPreferences preferences = activity.getPreferences(Context.MODE_PRIVATE);
        // The session start is answered off the main thread and only then written to the
        // preferences, so the test idles until the id appears instead of reading it at once.
        backend.idleUntil(() -> preferences.getString("sessionId", null) != null);

        List<BackendRequest> starts = backend.requests("POST", "/Merchant/MerchantActivity");
        assertEquals(1, starts.size());
        JsonObject start = starts.get(0).jsonObject();
        // MerchantId is sent as the string "1", which is SignedInSeller's PROFILE_ID; Flag 1 is
        // the start, where MainActivityStartTest expects Flag 2 for the end.
        assertEquals("1", start.get("MerchantId").getAsString());
        assertEquals(1, start.get("Flag").getAsInt());
        String session = backend.store().rows("sessions").get(0).get("SessionId").getAsString();
        assertEquals(session, preferences.getString("sessionId", null));

        WebView page = activity.findViewById(R.id.webview);
        assertEquals("https://corporate.shop.example/merchanttransactionreport.html?profileid=1",
                shadowOf(page).getLastLoadedUrl());
    }
}

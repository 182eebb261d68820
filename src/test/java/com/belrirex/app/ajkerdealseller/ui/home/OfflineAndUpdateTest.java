package com.belrirex.app.ajkerdealseller.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.transaction_report.TransactionActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivityDriver.settle();

        TextView snackbarText = app.activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbarText);
        assertEquals("ইন্টারনেট সংযোগ নেই", snackbarText.getText().toString());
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
}

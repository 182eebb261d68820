package com.belrirex.app.ajkerdealseller.ui.home;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.transaction_report.TransactionActivity;
import com.google.android.material.navigation.NavigationView;
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's transaction report, the offline snackbar and the update check at start. */
@RunWith(RobolectricTestRunner.class)
public class ReportOfflineUpdateTest {

    private static final String OFFLINE = "\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09cb\u0997 \u09a8\u09c7\u0987";

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private MainActivity start() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The drawer's transaction-report item opens the report page of the signed-in seller. */
    @Test
    public void transactionReportItemOpensTheSellersReport() {
        MainActivity activity = start();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_transaction_report, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionActivity.class.getName(), started.getComponent().getClassName());
        TransactionActivity report = Robolectric.buildActivity(TransactionActivity.class, started).setup().get();
        WebView page = report.findViewById(R.id.webview);
        assertEquals("https://corporate.shop.example/merchanttransactionreport.html?profileid=1",
                shadowOf(page).getLastLoadedUrl());
    }

    /** Losing the connection shows the offline snackbar; getting it back takes it away. */
    @Test
    public void offlineSnackbarShowsUntilTheConnectionReturns() {
        MainActivity activity = start();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(OFFLINE, message.getText().toString());
        assertTrue(message.isShown());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View gone = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(gone == null || !gone.isShown());
    }

    /**
     * Play answers that there is no newer version: the app starts no update and stays on its
     * screen; with a newer version it would start the immediate update.
     */
    @Test
    @Config(shadows = PlayAnswers.class)
    public void updateCheckAnsweringNoUpdateStartsNoUpdate() {
        PlayAnswers.sPlay = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        PlayAnswers.sPlay.setUpdateNotAvailable();
        MainActivity activity = start();

        assertFalse(PlayAnswers.sPlay.isImmediateFlowVisible());
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerHome) instanceof MainContentNewFragment);

        PlayAnswers.sPlay = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        PlayAnswers.sPlay.setUpdateAvailable(99);
        start();
        assertTrue(PlayAnswers.sPlay.isImmediateFlowVisible());
    }

    /** Play's answer to the app's update check (Play Core's own test double of the Play Store). */
    @Implements(AppUpdateManagerFactory.class)
    public static class PlayAnswers {
        static FakeAppUpdateManager sPlay;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return sPlay;
        }
    }
}

package com.belrirex.app.ajkerdealseller.testing;

import android.os.Looper;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's main screen as the launcher starts it (store the signed-in seller first), and its
 * drawer.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** Starts MainActivity (created, started, resumed, visible) and runs what it posted. */
    public static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps an item of the navigation drawer, e.g. R.id.nav_deal_management. */
    public static void openDrawerItem(MainActivity activity, int itemId) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Checks each item of MainActivity's drawer and the back and up keys, with the seed's seller
 * stored so the app starts signed in. Most items go through one of two shared checks. opensScreen
 * expects a fragment on top that a single back pops to the home screen. startsActivity expects an
 * intent for another activity and leaves the fragment stack alone. The payment-request item is
 * checked on its own, since it shows a bottom sheet found by its class-name tag rather than a
 * screen. The second test walks one sequence of states, so each step depends on the ones before
 * it.
 */
package com.belrirex.app.ajkerdealseller.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.category_selection.CategorySelectionFragment;
import com.belrirex.app.ajkerdealseller.courier_info.InfoPrintMainPageFragment;
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment;
import com.belrirex.app.ajkerdealseller.dashboard.WebViewFragment;
import com.belrirex.app.ajkerdealseller.dashboard.sure_cash_bottom_sheet.SureCashBottomSheetFragment;
import com.belrirex.app.ajkerdealseller.dealmanagement.DealManagementFragment;
import com.belrirex.app.ajkerdealseller.dealsfeed.ExcelFileFragment;
import com.belrirex.app.ajkerdealseller.merchantprofile.ChangeMerchantsInformationFragment;
import com.belrirex.app.ajkerdealseller.order_management.fragments.OrderManagementFragment;
import com.belrirex.app.ajkerdealseller.qrcode_scanner.QRCodeScannerFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.transaction_report.TransactionActivity;
import com.belrirex.app.ajkerdealseller.ui.hub.TrackHubFragment;
import com.belrirex.app.ajkerdealseller.ui.live.home.LiveHomeActivity;

import co.m.belrirex.chat.activity_class.HomeActivityChat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 3: the drawer's items, and back and up as MainActivity sets them out. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();
    private MainActivityDriver app;

    @Before
    public void start() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        // The app is launched only after the seller is stored, so home is the root screen, which
        // opensScreen relies on when it expects MainContentNewFragment after back.
        app = MainActivityDriver.launch();
    }

    /** Picks the item and checks that its screen is on top and the drawer closed; back again. */
    private void opensScreen(int itemId, Class<? extends Fragment> screen) {
        app.pickDrawerItem(itemId);
        assertFalse(app.drawerOpen());
        Fragment top = app.currentScreen();
        // The message names the item by its resource entry name and names the fragment shown, so a
        // failure in the long list below says which item went wrong.
        assertTrue("item " + app.activity.getResources().getResourceEntryName(itemId) + " shows " + top,
                screen.isInstance(top));
        app.pressBack();
        // Every item's screen must sit directly over home, one back deep; an item that stacks two
        // screens would fail here.
        assertTrue(app.currentScreen() instanceof MainContentNewFragment);
    }

    private void startsActivity(int itemId, Class<?> activity) {
        app.pickDrawerItem(itemId);
        assertFalse(app.drawerOpen());
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // the activity started by the item just picked.
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(activity.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachItemOpensItsScreenAndClosesTheDrawer() {
        opensScreen(R.id.nav_new_product, CategorySelectionFragment.class);
        opensScreen(R.id.nav_deal_management, DealManagementFragment.class);
        opensScreen(R.id.nav_order_management, OrderManagementFragment.class);
        opensScreen(R.id.nav_page_print, InfoPrintMainPageFragment.class);
        opensScreen(R.id.nav_qrcode_scanner, QRCodeScannerFragment.class);
        opensScreen(R.id.nav_excel_sheet, ExcelFileFragment.class);
        // Several items share a class (both statements use WebViewFragment, hub and collector use
        // TrackHubFragment, change-information and pickup use ChangeMerchantsInformationFragment),
        // so these lines prove only the class, not which page is shown.
        opensScreen(R.id.nav_payment_statement, WebViewFragment.class);
        opensScreen(R.id.nav_return_statement, WebViewFragment.class);
        opensScreen(R.id.nav_nearby_hub, TrackHubFragment.class);
        opensScreen(R.id.nav_track_collector, TrackHubFragment.class);
        opensScreen(R.id.nav_change_information, ChangeMerchantsInformationFragment.class);
        opensScreen(R.id.nav_pickup, ChangeMerchantsInformationFragment.class);

        app.pickDrawerItem(R.id.nav_payment_request);
        assertFalse(app.drawerOpen());
        assertNotNull(app.activity.getSupportFragmentManager().findFragmentByTag(SureCashBottomSheetFragment.class.getName()));

        // Activity items leave the home screen in place on the fragment stack, so nav_home at the
        // end still finds MainContentNewFragment.
        startsActivity(R.id.nav_chat, HomeActivityChat.class);
        startsActivity(R.id.nav_transaction_report, TransactionActivity.class);
        startsActivity(R.id.nav_live_home, LiveHomeActivity.class);

        app.pickDrawerItem(R.id.nav_home);
        assertTrue(app.currentScreen() instanceof MainContentNewFragment);
    }

    @Test
    public void backClosesTheDrawerOrPopsUpOpensTheDrawerAtTheRootAndTwoBacksExit() {
        app.pickDrawerItem(R.id.nav_excel_sheet);
        assertTrue(app.currentScreen() instanceof ExcelFileFragment);

        // back with the drawer open only closes it
        app.drawer().openDrawer(Gravity.START);
        // The drawer is opened straight on the layout rather than through up, which at this depth
        // pops the screen instead, as the next step shows.
        app.settleDrawn();
        app.pressBack();
        assertFalse(app.drawerOpen());
        assertTrue(app.currentScreen() instanceof ExcelFileFragment);

        // up pops while there is something to pop
        app.pickMenuItem(android.R.id.home);
        assertTrue(app.currentScreen() instanceof MainContentNewFragment);
        // at the root up opens the drawer, and back only closes it
        app.pickMenuItem(android.R.id.home);
        assertTrue(app.drawerOpen());
        // Resetting the toast record here lets the count below prove that the back which closes
        // the drawer shows no exit toast.
        ShadowToast.reset();
        app.pressBack();
        assertFalse(app.drawerOpen());
        assertEquals(0, ShadowToast.shownToastCount());

        // With the drawer closed and home at the root, the first back only shows the exit toast
        // and keeps the activity; a second back right after it finishes the activity.
        app.pressBack();
        assertEquals("Press again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(app.activity.isFinishing());
        app.activity.onBackPressed();
        assertTrue(app.activity.isFinishing());
    }
}

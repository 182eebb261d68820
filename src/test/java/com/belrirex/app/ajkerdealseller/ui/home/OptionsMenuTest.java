/*
 * Drives the signed-in seller's main activity through MainActivityDriver against a local backend
 * and checks the toolbar menu's items: the help dialog, the account switch, the chat badge and
 * log-out. start() stores the seller and a chat count before launch, then keeps one Menu for all
 * tests. The account-switch test checks each tap in two places, the seller row in the backend's
 * store and the value in Firebase. It also checks that a request the server never gets leaves the
 * switch as it was.
 */
package com.belrirex.app.ajkerdealseller.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.ApiHostOverride;
import com.belrirex.app.ajkerdealseller.signinsignup.SignInFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.firebase.database.FirebaseDatabase;

import co.m.belrirex.chat.activity_class.HomeActivityChat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the toolbar's options menu of the signed-in seller. */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

    /**
     * Gives each test a server for the app to call, its data store, a log of requests and
     * idleUntil, which runs work until a condition holds.
     */
    @Rule
    public final StandInBackend backend = new StandInBackend();

    private MainActivityDriver app;
    private Menu menu;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // This must come before launch so the activity opens as the signed-in seller, which the
        // log-out title and isLoggedIn check later rely on.
        SignedInSeller.store(context, backend);
        // two unread chat messages
        context.getSharedPreferences("chatHistory", Context.MODE_PRIVATE).edit().putInt("chatCount", 2).commit();
        // The chat count is written first so it is already in the preferences when the menu is
        // built at launch.
        app = MainActivityDriver.launch();
        // One Menu is captured after launch, and the tests read the item views built at that time.
        menu = app.optionsMenu();
    }

    @Test
    public void helpLineDialogShowsTheBackendsContacts() {
        app.pickMenuItem(R.id.action_helpLine);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The contacts fill only after the backend answers, so the three fields are read only once
        // the mobile field has text.
        backend.idleUntil(() -> ((TextView) dialog.findViewById(R.id.GeneralHelpMobile)).length() > 0);
        assertEquals("09610000100", ((TextView) dialog.findViewById(R.id.GeneralHelpMobile)).getText().toString());
        assertEquals("deals@shop.example", ((TextView) dialog.findViewById(R.id.AboutDealsHelpEmail)).getText().toString());
        assertEquals("09610000102", ((TextView) dialog.findViewById(R.id.AboutPayemntsHelpMobile)).getText().toString());
    }

    @Test
    public void accountSwitchClosesTheAccountAndSetsTheFirebaseFlag() throws Exception {
        // The switch sits inside the menu item's action view, not in the menu item itself.
        Switch accountSwitch = (Switch) menu.findItem(R.id.myswitch).getActionView().findViewById(R.id.switchForActionBar);
        // Unchecked means the account is open: the first tap checks it and sets AccountOpen to 0,
        // and the second tap sets it back to 1.
        assertFalse(accountSwitch.isChecked());

        // the switch stays unfocusable until the backend has answered
        accountSwitch.performClick();
        // Straight after a tap the switch is unfocusable, and it becomes focusable again once the
        // reply is handled, so the test waits on focus instead of a fixed time.
        assertFalse(accountSwitch.isFocusable());
        backend.idleUntil(accountSwitch::isFocusable);
        assertTrue(accountSwitch.isChecked());
        assertEquals(0, backend.store().seller(SignedInSeller.PROFILE_ID).get("AccountOpen").getAsInt());
        // The Firebase write has its own wait, since the switch regaining focus does not show that
        // the value has been written.
        backend.idleUntil(() -> "0".equals(MainActivityDriver.firebaseValue(
                "Belrirex Seller/SellerAppFirebaseData/1/SellerAccountActiveness/active", String.class)));

        // and opens it again
        accountSwitch.performClick();
        backend.idleUntil(accountSwitch::isFocusable);
        assertFalse(accountSwitch.isChecked());
        assertEquals(1, backend.store().seller(SignedInSeller.PROFILE_ID).get("AccountOpen").getAsInt());
        backend.idleUntil(() -> "1".equals(MainActivityDriver.firebaseValue(
                "Belrirex Seller/SellerAppFirebaseData/1/SellerAccountActiveness/active", String.class)));

        // a tap that never reaches the backend changes nothing: the next one closes the account
        backend.server().stop();
        // With the server stopped the request fails, and the switch ends unchecked, as it was
        // before the tap.
        accountSwitch.performClick();
        backend.idleUntil(accountSwitch::isFocusable);
        assertFalse(accountSwitch.isChecked());
        // The app is pointed through the ApiHostOverride system property at the url the restarted
        // server returns.
        System.setProperty(ApiHostOverride.PROPERTY, backend.server().start().url());
        accountSwitch.performClick();
        backend.idleUntil(accountSwitch::isFocusable);
        // The failed tap counts for nothing, so this single tap closes the account: the switch is
        // checked and AccountOpen is 0.
        assertTrue(accountSwitch.isChecked());
        assertEquals(0, backend.store().seller(SignedInSeller.PROFILE_ID).get("AccountOpen").getAsInt());
    }

    @Test
    public void chatIconShowsTheUnreadCountAndOpensTheChat() {
        // The chat entry is the cartaddItem menu item, and its action view holds both the badge
        // and the image that takes the click.
        View cart = menu.findItem(R.id.cartaddItem).getActionView();
        TextView badge = cart.findViewById(R.id.cart_item_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the two unread messages stored in start().
        assertEquals("২", badge.getText().toString());

        // The click goes to cart_image, not to the action view.
        cart.findViewById(R.id.cart_image).performClick();
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(HomeActivityChat.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void logInLogOutItemSignsTheSellerOut() {
        assertEquals("লগ আউট ", menu.findItem(R.id.action_logInLogOut).getTitle().toString());
        String token = "Belrirex Seller/FirebaseInstantID/sellerInsID/1/insToken";
        // A token is put at the seller's path first, so the test can see log-out clear it.
        FirebaseDatabase.getInstance().getReference(token).setValue("device-token-1");

        app.pickMenuItem(R.id.action_logInLogOut);
        assertTrue(app.currentScreen() instanceof SignInFragment);
        // After log-out the sign-in screen stands with an empty back stack, with no seller screens
        // left under it.
        assertEquals(0, app.activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(new SessionManager(app.activity).isLoggedIn());
        // as the drawer's log-out: no more pushes for the seller to this device
        backend.idleUntil(() -> backend.requests("POST", "/MerchantAccess/Logout").size() == 1);
        assertEquals("", MainActivityDriver.firebaseValue(token, String.class));
    }
}

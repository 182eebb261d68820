/*
 * Checks the two ways a seller is signed out of MainActivity: the drawer's log-out item, and a
 * loginStatus of 0 written under the seller's node in the Firebase database. Before launch, each
 * test stores the seed's seller and a device token under profile 1. The drawer case can then show
 * that log-out blanks that token and sends an empty FireBaseToken to the backend. Both cases end
 * on the sign-in screen with SessionManager no longer logged in.
 */
package com.belrirex.app.ajkerdealseller.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.backend.BackendRequest;
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment;
import com.belrirex.app.ajkerdealseller.dealsfeed.ExcelFileFragment;
import com.belrirex.app.ajkerdealseller.signinsignup.SignInFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Jobs 5 and 6: logging out from the drawer, and the log-out forced through Firebase. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();

    private MainActivityDriver app;

    @Before
    public void start() {
        SignedInSeller.store(RuntimeEnvironment.getApplication(), backend);
        // The token is written before launch so the node holds a value that log-out must
        // overwrite; the test later expects an empty string there, not the old token.
        FirebaseDatabase.getInstance().getReference("Belrirex Seller/FirebaseInstantID/sellerInsID/1/insToken")
                .setValue("device-token-1");
        app = MainActivityDriver.launch();
    }

    @Test
    public void drawerLogoutClearsTheSessionAndTheTokenAndShowsSignIn() {
        // Opening a screen first puts an entry on the back stack, so the zero count after log-out
        // shows the stack was cleared, not just never filled.
        app.pickDrawerItem(R.id.nav_excel_sheet);
        assertTrue(app.currentScreen() instanceof ExcelFileFragment);

        app.pickDrawerItem(R.id.nav_logout);
        // The log-out request goes out asynchronously, so the test idles until exactly one has
        // reached the backend before checking the screen and session.
        backend.idleUntil(() -> backend.requests("POST", "/MerchantAccess/Logout").size() == 1);

        assertTrue(app.currentScreen() instanceof SignInFragment);
        assertEquals(0, app.activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(new SessionManager(app.activity).isLoggedIn());
        assertEquals("", MainActivityDriver.firebaseValue(
                "Belrirex Seller/FirebaseInstantID/sellerInsID/1/insToken", String.class));
        JsonObject logout = backend.requests("POST", "/MerchantAccess/Logout").get(0).jsonObject();
        assertEquals(1, logout.get("ProfileId").getAsInt());
        assertEquals("", logout.get("FireBaseToken").getAsString());

        // back from the sign-in screen reaches no signed-in screen
        app.pressBack();
        assertTrue(app.currentScreen() instanceof SignInFragment);
    }

    @Test
    public void loginStatusZeroForcesTheSellerOut() {
        assertTrue(app.currentScreen() instanceof MainContentNewFragment);

        FirebaseDatabase.getInstance().getReference("Belrirex Seller/SellerAppFirebaseData/SellerLoginLogout/1/loginStatus")
                .setValue(0);
        // No backend request is checked in this case, so the test waits on the screen changing to
        // sign-in after the database write.
        MainActivityDriver.await(() -> app.currentScreen() instanceof SignInFragment);

        assertTrue(app.currentScreen() instanceof SignInFragment);
        assertFalse(new SessionManager(app.activity).isLoggedIn());
    }
}

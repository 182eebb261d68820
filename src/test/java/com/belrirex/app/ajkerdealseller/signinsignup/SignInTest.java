package com.belrirex.app.ajkerdealseller.signinsignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment;
import com.belrirex.app.ajkerdealseller.testing.MainActivityDriver;
import com.belrirex.app.ajkerdealseller.testing.SignedInSeller;
import com.belrirex.app.ajkerdealseller.testing.StandInBackend;
import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Job 2: sign in, sign up and the account FAQ, from the signed-out start. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Rule
    public final StandInBackend backend = new StandInBackend();
    private MainActivityDriver app;

    @Before
    public void start() {
        app = MainActivityDriver.launch();
    }

    private void signIn(String email, String password) {
        ((EditText) app.activity.findViewById(R.id.sign_in_email_ET)).setText(email);
        ((EditText) app.activity.findViewById(R.id.sign_in_password_ET)).setText(password);
        app.activity.findViewById(R.id.sign_in_login_BTN).performClick();
        MainActivityDriver.await(() -> ShadowToast.getLatestToast() != null);
    }

    private void fillSignUpForm() {
        ((EditText) app.activity.findViewById(R.id.editTextCompanyNameSignup)).setText("করিম ট্রেডার্স");
        ((EditText) app.activity.findViewById(R.id.editTextContractPersonSignup)).setText("করিম");
        ((EditText) app.activity.findViewById(R.id.editTextPhoneNumberSignup)).setText("01811000009");
        ((EditText) app.activity.findViewById(R.id.editTextEmaiAddresslSignup)).setText("karim@shop.example");
        ((EditText) app.activity.findViewById(R.id.editTextContractAddressSignup)).setText("মিরপুর, ঢাকা");
        ((EditText) app.activity.findViewById(R.id.editTextCompanyURLSignup)).setText("https://karim.shop.example");
        ((EditText) app.activity.findViewById(R.id.editTextPasswardSignup)).setText("karim1234");
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneOpensTheHome() {
        signIn("seller@shop.example", "wrong-password");
        assertEquals(" আপনার ইমেল অথবা পাসওয়ার্ড ভুল হয়েছে ", ShadowToast.getTextOfLatestToast());
        assertTrue(app.currentScreen() instanceof SignInFragment);
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.sign_in_login_BTN).getVisibility());
        assertFalse(new SessionManager(app.activity).isLoggedIn());

        ShadowToast.reset();
        signIn("seller@shop.example", "secret123");
        assertEquals("লগইন সম্পন্ন হয়েছে ", ShadowToast.getTextOfLatestToast());
        assertTrue(app.currentScreen() instanceof MainContentNewFragment);
        SessionManager session = new SessionManager(app.activity);
        assertTrue(session.isLoggedIn());
        assertEquals(1, session.getProfileId());
        assertEquals("রহিম উদ্দিন", ((TextView) app.activity.findViewById(R.id.Name)).getText().toString());
        assertEquals("রহিম ফ্যাশন হাউস", ((TextView) app.activity.findViewById(R.id.textViewCompanyName)).getText().toString());

        // The seller is marked signed in where the forced log-out listens
        assertEquals(Integer.valueOf(1), MainActivityDriver.firebaseValue(
                "Belrirex Seller/SellerAppFirebaseData/SellerLoginLogout/1/loginStatus", Integer.class));
        // The chat's shared merchant record keeps the email but no password
        assertEquals("seller@shop.example", MainActivityDriver.firebaseValue("Belrirex Seller/allMerchantInfo/1/userEmail", String.class));
        assertEquals("", MainActivityDriver.firebaseValue("Belrirex Seller/allMerchantInfo/1/userPassword", String.class));
    }

    @Test
    public void turningTheScreenWhileSigningInLeavesSignInUsable() {
        ((EditText) app.activity.findViewById(R.id.sign_in_email_ET)).setText("seller@shop.example");
        ((EditText) app.activity.findViewById(R.id.sign_in_password_ET)).setText("secret123");
        app.activity.findViewById(R.id.sign_in_login_BTN).performClick();
        app.controller.recreate();
        backend.idleUntil(() -> backend.requests("POST", "/MerchantAccess/Login").size() == 1);
        MainActivityDriver.settle();

        MainActivity turned = app.controller.get();
        assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.containerHome) instanceof SignInFragment);
        assertEquals(View.VISIBLE, turned.findViewById(R.id.sign_in_login_BTN).getVisibility());

        // signing in, then leaving the app before the answer: the home is there on return
        ((EditText) turned.findViewById(R.id.sign_in_email_ET)).setText("seller@shop.example");
        ((EditText) turned.findViewById(R.id.sign_in_password_ET)).setText("secret123");
        turned.findViewById(R.id.sign_in_login_BTN).performClick();
        app.controller.pause().stop();
        MainActivityDriver.await(() -> "লগইন সম্পন্ন হয়েছে ".equals(ShadowToast.getTextOfLatestToast()));
        app.controller.start().resume();
        MainActivityDriver.settle();
        assertTrue(turned.getSupportFragmentManager().findFragmentById(R.id.containerHome) instanceof MainContentNewFragment);
    }

    @Test
    public void signUpSendsTheFormAndReturnsToSignIn() {
        // The back arrow returns to sign-in
        app.activity.findViewById(R.id.sign_in_sighUp_TV).performClick();
        MainActivityDriver.settle();
        assertTrue(app.currentScreen() instanceof SignUpFragment);
        app.currentScreen().getView().findViewById(R.id.backtoSubCategory).performClick();
        MainActivityDriver.settle();
        assertTrue(app.currentScreen() instanceof SignInFragment);

        app.activity.findViewById(R.id.sign_in_sighUp_TV).performClick();
        MainActivityDriver.settle();
        assertTrue(app.currentScreen() instanceof SignUpFragment);

        fillSignUpForm();
        app.activity.findViewById(R.id.buttonSignup).performClick();
        // The seller leaves the app before the answer arrives, and comes back after it
        app.controller.pause().stop();
        backend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        app.controller.start().resume();
        MainActivityDriver.await(() -> app.currentScreen() instanceof SignInFragment);

        assertTrue(app.currentScreen() instanceof SignInFragment);
        assertEquals(1, backend.requests("POST", "/MerchantAccess/AddMerchant").size());

        // The new seller can sign in
        ShadowToast.reset();
        signIn("karim@shop.example", "karim1234");
        assertTrue(app.currentScreen() instanceof MainContentNewFragment);
        // back at the home leads to no sign-in screen
        app.pressBack();
        assertTrue(app.currentScreen() instanceof MainContentNewFragment);
    }

    @Test
    public void signUpWithTheBackendUnreachableSaysRegistrationFailed() {
        app.activity.findViewById(R.id.sign_in_sighUp_TV).performClick();
        MainActivityDriver.settle();
        fillSignUpForm();
        backend.server().stop();
        app.activity.findViewById(R.id.buttonSignup).performClick();
        MainActivityDriver.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(" \u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09ac\u09cd\u09af\u09b0\u09cd\u09a5 \u09b9\u09df\u09c7\u099b\u09c7  ", ShadowToast.getTextOfLatestToast());
        assertTrue(app.currentScreen() instanceof SignUpFragment);
    }

    @Test
    public void accountFaqOpensAndEachRowTogglesItsOwnAnswer() {
        app.activity.findViewById(R.id.sign_in_FAQ_layout).performClick();
        MainActivityDriver.settle();
        assertTrue(app.currentScreen() instanceof AccountFaqFragment);

        View answer = app.activity.findViewById(R.id.belrirex11);
        View answer2 = app.activity.findViewById(R.id.belrirex21);
        assertEquals(View.GONE, answer.getVisibility());
        app.activity.findViewById(R.id.belrirex1).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        app.activity.findViewById(R.id.belrirex2).performClick();
        assertEquals(View.VISIBLE, answer2.getVisibility());
        app.activity.findViewById(R.id.belrirex1).performClick();
        assertEquals(View.GONE, answer.getVisibility());
        assertEquals(View.VISIBLE, answer2.getVisibility());
        // the merchant questions too
        app.activity.findViewById(R.id.belrirex8).performClick();
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.merchantques).getVisibility());
        app.activity.findViewById(R.id.a1).performClick();
        assertEquals(View.VISIBLE, app.activity.findViewById(R.id.a11).getVisibility());

        app.activity.onBackPressed();
        MainActivityDriver.settle();
        assertTrue(app.currentScreen() instanceof SignInFragment);
    }
}

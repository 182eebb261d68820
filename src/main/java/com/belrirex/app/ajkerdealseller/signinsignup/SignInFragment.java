/*
 * Signs a merchant in by email and password, and has a path for accounts from Google sign-in, then
 * sets up the signed-in state before showing the home dashboard. Both login paths end in
 * getUserInfoFromLogin, which writes the merchant to shared preferences, the session manager, the
 * host activity's header views and Firebase, then replaces this screen. A Firebase instance token
 * and the device's ANDROID_ID are collected in onViewCreated and sent with every login request.
 * Several calls are asynchronous Retrofit or Firebase calls, so callbacks check isAdded before
 * touching the fragment. The host activity must be MainActivity, because the drawer lock and
 * header views are reached through it.
 */
package com.belrirex.app.ajkerdealseller.signinsignup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import co.m.belrirex.chat.model_class.ChatUser;
import co.m.belrirex.chat.others_classes.Storage;

import com.belrirex.app.ajkerdealseller.ui.home.MainActivity;
import com.belrirex.app.ajkerdealseller.R;
import com.belrirex.app.ajkerdealseller.apiclient.RetrofitClient;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.AuthenticationInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MainApplicationInterface;
import com.belrirex.app.ajkerdealseller.apiclient.apiinterface.MerchantProfileInterface;
import com.belrirex.app.ajkerdealseller.apiclient.models.MainApplicationLogsModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LoginPayloadModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.payload.ThirdPartyLoginResponseBodyModel;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.LoginRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.MainApplicationLogsModelRequestBody;
import com.belrirex.app.ajkerdealseller.apiclient.models.request_body.ThirdPartyLoginRequestBodyModel;
import com.belrirex.app.ajkerdealseller.dashboard.MainContentNewFragment;
import com.belrirex.app.ajkerdealseller.logger.UserLogger;
import com.belrirex.app.ajkerdealseller.utilities.DistrictLocationSharedPreference;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.belrirex.app.ajkerdealseller.utilities.Validator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Sign-in screen placed in R.id.containerHome; it can open sign-up or the FAQ on the same back
 * stack and, after login, replaces itself with the dashboard.
 */
public class SignInFragment extends Fragment {
    private boolean debugBuild;
    private static final String EMAIL =  "email";
    private Button mLoginBtn, mGoogleLoginBtn;
    private TextInputEditText mMerchantEmailET;
    private TextInputEditText mMerchantPasswordET;
    private ProgressBar mProgressBar;
    private TextView mSignUpTV;
    private final String TAG = "SignInFragment";
    private Context mContext;
    private FragmentActivity mActivity;

    private MainApplicationInterface mainApplicationInterface;
    /**
     * The district, location and business names start empty and are not assigned in this class, so
     * the login click stores these empty strings.
     */
    private String mProfileId, mDistrictName = "", mLocationName = "", mBusinessName = "";
    private SessionManager mSessionManager;
    private DistrictLocationSharedPreference mDistrictLocationSharedPreference;

    private Retrofit mRetrofit;
    private AuthenticationInterface mAuthenticationInterface;
    private MerchantProfileInterface mMerchantProfileInterface;

    private FirebaseDatabase database;
    private DatabaseReference firebaseAppRef;
    private DatabaseReference fireBaseInstantId;
    private DatabaseReference allMerchantInfoListDBref;

    /**
     * Holds the session id from the last element of the most recent log response; it is stored
     * under "sessionId" in the activity preferences.
     */
    private String returnDeviceId;
    private List<MainApplicationLogsModel> mainApplicationLogsModels;
    /**
     * Sent as the activity type of every session log request made after login.
     */
    private final String ActivityType = "sellerapp";
    /**
     * The device's ANDROID_ID; it goes with login requests and is the prefix of the session log
     * device id.
     */
    private String deviceID;
    private LinearLayout mFAQLayout;
    private ImageView mFAQImage;
    private FirebaseDatabase firebaseDatabase;
    /**
     * Keeps this placeholder until the instance-id request succeeds, so a login sent before then
     * carries the placeholder text instead of a real token.
     */
    private String firebaseToken = "empty_token";
    private static final int RC_SIGN_IN = 9002;

    public SignInFragment() {
        // Required empty public constructor
    }

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    /**
     * The class name is used both as the transaction tag and as the back-stack name wherever this
     * fragment is added.
     */
    public static String getFragmentTag() {
        return SignInFragment.class.getName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        // The token arrives asynchronously and only overwrites firebaseToken on success; a failed
        // request leaves the placeholder in place.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                firebaseToken= instanceIdResult.getToken();
                Timber.d("FirebaseInstanceId %s",firebaseToken);
            }
        });

        deviceID = Settings.Secure.getString(mActivity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        ((MainActivity) mActivity).lockNavigationDrawer();

        mSessionManager = new SessionManager(mActivity);
        mDistrictLocationSharedPreference = new DistrictLocationSharedPreference(mActivity);
        // Both interfaces come from the same Retrofit client, and the session log call later
        // creates one more interface from it.
        mRetrofit = RetrofitClient.getInstance(getActivity());
        /** initialize the interface for merchant profile */
        mMerchantProfileInterface = mRetrofit.create(MerchantProfileInterface.class);
        mAuthenticationInterface = mRetrofit.create(AuthenticationInterface.class);

        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login request is only sent when both fields pass validation; the keyboard is
                // hidden at once, while the request is still running.
                if (validateInput()) {
                    emailSignIn();
                    InputMethodManager inputManager = (InputMethodManager)
                            mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null)
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    mDistrictLocationSharedPreference.storeDistrictLocation(mDistrictName, mLocationName, mBusinessName);
                }
            }
        });

        // Logs a Base64 SHA-1 digest of each signing certificate of the package; a missing package
        // or digest algorithm is silently ignored.
        if (debugBuild)
            try {
                PackageInfo info = mActivity.getPackageManager().getPackageInfo(
                        "com.belrirex.app.ajkerdealseller", PackageManager.GET_SIGNATURES);
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    Log.d(TAG, "KeyHash: " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
                }
            } catch (PackageManager.NameNotFoundException e) {
            } catch (NoSuchAlgorithmException e) {
            }

        mSignUpTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens sign-up on the back stack, so the back button returns to this screen.
                final String fragmentTag = SignUpFragment.getFragmentTag();

                SignUpFragment signUpFragment = SignUpFragment.newInstance();
                FragmentTransaction fragmentTransaction = mActivity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerHome, signUpFragment, fragmentTag);
                fragmentTransaction.addToBackStack(fragmentTag);
                fragmentTransaction.commit();
            }
        });
        // go to FAQ fragment
        mFAQLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FAQ layout and the FAQ image open the same screen in the same way, and both
                // add it to the back stack.
                final String fragmentTag = AccountFaqFragment.getFragmentTag();

                AccountFaqFragment accountFaqFragment = AccountFaqFragment.newInstance();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerHome, accountFaqFragment, fragmentTag);
                fragmentTransaction.addToBackStack(fragmentTag);
                fragmentTransaction.commit();
            }
        });
        // go to FAQ fragment
        mFAQImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String fragmentTag = AccountFaqFragment.getFragmentTag();

                AccountFaqFragment accountFaqFragment = AccountFaqFragment.newInstance();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerHome, accountFaqFragment, fragmentTag);
                fragmentTransaction.addToBackStack(fragmentTag);
                fragmentTransaction.commit();
            }
        });
    }

    private void initView(View view) {
        mMerchantEmailET = view.findViewById(R.id.sign_in_email_ET);
        mMerchantPasswordET = view.findViewById(R.id.sign_in_password_ET);
        mLoginBtn = view.findViewById(R.id.sign_in_login_BTN);
        mGoogleLoginBtn = view.findViewById(R.id.signIn_google_BTN);
        mProgressBar = view.findViewById(R.id.sign_in_progressBar);
        mSignUpTV = view.findViewById(R.id.sign_in_sighUp_TV);
        mFAQLayout = view.findViewById(R.id.sign_in_FAQ_layout);
        mFAQImage = view.findViewById(R.id.sign_in_FAQ_image);
    }

    /**
     * Swaps the button for the progress bar, so the user cannot send a second request while one is
     * pending.
     */
    public void emailSignIn() {
        mLoginBtn.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        LoginRequestBody body = new LoginRequestBody(mMerchantEmailET.getText().toString(), mMerchantPasswordET.getText().toString(), firebaseToken, deviceID);

        mAuthenticationInterface.loginNetworkCall(body).enqueue(new Callback<LoginPayloadModel>() {
            @Override
            public void onResponse(Call<LoginPayloadModel> call, Response<LoginPayloadModel> response) {
                // The response may arrive after the fragment has been detached; returning early
                // avoids using a null activity or detached views.
                if (!isAdded()) return;
                // A failed status or an empty body both count as bad credentials and restore the
                // button; only a successful body leads to the post-login setup and the login log.
                if (response.body() != null && response.isSuccessful()) {

                    getUserInfoFromLogin(response.body().getProfileId(), response.body().getCompanyName(), response.body().getmMerchantLogo(), response.body().getLoginEmail(), response.body());

                    UserLogger.logLogIn(response.body().getProfileId(), "Normal");
                } else {
                    mLoginBtn.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), " আপনার ইমেল অথবা পাসওয়ার্ড ভুল হয়েছে ", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginPayloadModel> call, Throwable t) {
                // Network failures show a different toast from bad credentials and also restore
                // the button.
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "লগইন করা যাচ্ছেনা", Toast.LENGTH_SHORT).show();
                mLoginBtn.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Each field is checked independently, so both errors can show at once; for example, an empty
     * email and an empty password both get errors, focus ends on the password field, and the
     * method returns false.
     */
    public boolean validateInput() {
        final String email = mMerchantEmailET.getText().toString();
        final String password = mMerchantPasswordET.getText().toString();

        boolean isValidate = true;

        // The emptiness check is done first so that the validator only ever receives non-empty
        // text.
        if (!TextUtils.isEmpty(email) && Validator.isValidEmail(email)) {
            mMerchantEmailET.setError(null);
        } else {
            isValidate = false;
            mMerchantEmailET.requestFocus();
            mMerchantEmailET.setError(" ইমেল  অ্যাড্রেস  দিন ");
        }

        // An empty string already fails the first check, so the length test adds no extra case.
        if (!TextUtils.isEmpty(password) && password.length() != 0) {
            mMerchantPasswordET.setError(null);
        } else {
            isValidate = false;
            mMerchantPasswordET.requestFocus();
            mMerchantPasswordET.setError(" পাসওয়ার্ড  দিন");
        }
        return isValidate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * getResult with ApiException.class throws that exception when the sign-in task failed; the
     * failure is only logged, with its status code.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // TO get the account details
            if (account != null) {
                String personName = account.getDisplayName();
                String personGivenName = account.getGivenName();
                String personFamilyName = account.getFamilyName();
                String personEmail = account.getEmail();
                String personId = account.getId();
                Uri personPhoto = account.getPhotoUrl();

                // Only the display name and the email are passed to the backend; the other account
                // fields are read but not used.
                thirdPartyLogin(personName, personEmail);
            }

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.e(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    private void thirdPartyLogin(String merchantName, String merchantEmail) {
        ThirdPartyLoginRequestBodyModel body = new ThirdPartyLoginRequestBodyModel(
                merchantName, merchantEmail, "", firebaseToken, deviceID);

        // The third-party call uses the same instance token and device id as the email login.
        mAuthenticationInterface.loginWithThirdParty(body).enqueue(new Callback<ThirdPartyLoginResponseBodyModel>() {
            @Override
            public void onResponse(Call<ThirdPartyLoginResponseBodyModel> call, Response<ThirdPartyLoginResponseBodyModel> response) {
                if (!isAdded()) return;
                // On success, the response fields are copied into a LoginPayloadModel so that the
                // shared post-login path gets the same model type as email login.
                if (response.isSuccessful() && response.body() != null) {
                    ThirdPartyLoginResponseBodyModel model = response.body();

                    int profileId = model.getProfileId();
                    boolean isActive = model.isActive();
                    int businessID = model.getBusinessID();
                    int districtId = model.getDistrictId();
                    int locationId = model.getLocationId();
                    String loginEmail = model.getLoginEmail();
                    String companyName = model.getCompanyName();
                    boolean isAdmin = model.isAdmin();
                    int dailyDealLimit = model.getDailyDealLimit();
                    int maximumDealLimit = model.getMaximumDealLimit();
                    String contactPerson = model.getContactPerson();
                    String profileImageUrl = model.getProfileImageUrl();
                    int isVerified = model.getIsVerified();

                    if (debugBuild)
                        Log.d(TAG, "onResponse: Third party login success!");

                    LoginPayloadModel loginPayloadModel = new LoginPayloadModel(profileId, isActive, businessID, districtId,
                            locationId, loginEmail, companyName, isAdmin, dailyDealLimit, maximumDealLimit,
                            contactPerson, profileImageUrl, isVerified
                    );

                    getUserInfoFromLogin(profileId, companyName, profileImageUrl, loginEmail, loginPayloadModel);

                } else
                    Log.e(TAG, "onResponse: emptybody");
            }

            @Override
            public void onFailure(Call<ThirdPartyLoginResponseBodyModel> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t);
            }
        });
    }

    /**
     * Post-login setup shared by both login paths, and the order matters: Firebase login status
     * first, then local storage, then the session and header, then the session log, then chat
     * registration, and navigation last.
     */
    private void getUserInfoFromLogin(int userProfileId, String userCompanyName, String userLogImgLink, String userEmailId, LoginPayloadModel loginPayloadModel) {

        // Sets loginStatus to 1 for this merchant id under the seller login/logout node in
        // Firebase.
        sendLogoutData(String.valueOf(userProfileId));

        Storage.setCurrentMerchantId(userProfileId);
        SharedPreferences merchantIdPref = getActivity().getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = merchantIdPref.edit();
        editor.putInt("merchantId", userProfileId);
        editor.putString("merchantName", userCompanyName);
        // Concatenating with "" turns a null link or email into the text "null" rather than
        // storing a missing value.
        editor.putString("merchantImgUrl", "" + userLogImgLink);
        editor.putString("merchantEmail", "" + userEmailId);
        editor.apply();
        // initialize session
        mSessionManager.createLoginSession(loginPayloadModel, mMerchantPasswordET.getText().toString());

        // MainActivity exposes the header views as static fields; they are filled from the session
        // just written, not from the method arguments.
        MainActivity.mTextViewName.setText(mSessionManager.getMerchantInformation().get("contactperson"));
        MainActivity.mTextViewCompanyName.setText(mSessionManager.getMerchantInformation().get("userCompanyName"));
        // Memory and disk caching are both skipped, so a changed logo at the same link is fetched
        // again.
        Glide.with(mContext).load("" + mSessionManager.getMerchantInformation().get("logolink")).apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(MainActivity.mImageviewLogo);

        Toast.makeText(getActivity(), "লগইন সম্পন্ন হয়েছে ", Toast.LENGTH_SHORT).show();



        SharedPreferences preferencesSessionID = getActivity().getPreferences(Context.MODE_PRIVATE);
        // Each apply() updates the in-memory preferences at once, so after these removals the read
        // below returns its default value, which is not 11, and the log block runs on every login.
        preferencesSessionID.edit().remove("sessionId").apply();
        preferencesSessionID.edit().remove("valueOfTrack").apply();
        int trackValue = preferencesSessionID.getInt("valueOfTrack", 74171);
        if (trackValue != 11) {

            SharedPreferences.Editor preferencesEditor = preferencesSessionID.edit();
            preferencesEditor.putInt("valueOfTrack", 11);
            preferencesEditor.apply();

            mainApplicationLogsModels = new ArrayList<>();
            SessionManager sessionManager = new SessionManager(getActivity());
            // nextInt(999998) + 1 yields a number from 1 to 999998; for example, a device id "abc"
            // and the number 4521 give the log device id "abc4521".
            String randomDeviceId = Integer.toString(new Random().nextInt(999998) + 1);
            HashMap<String, Integer> merchantAllKindOfIdsAndDealLimit = sessionManager.getMerchantAllKindOfIdsAndDealLimit();
            try {
                // A missing key gives the text "null" through String.valueOf; only an exception
                // from the lookup, such as a null map, falls back to the device id.
                mProfileId = String.valueOf(merchantAllKindOfIdsAndDealLimit.get("userProfileId"));
            } catch (Exception e) {
                mProfileId = deviceID;
            }

            mainApplicationInterface = mRetrofit.create(MainApplicationInterface.class);

            MainApplicationLogsModelRequestBody mainApplicationLogsModelRequestBody =
                    new MainApplicationLogsModelRequestBody(
                            deviceID.concat(randomDeviceId),
                            mProfileId,
                            ActivityType,
                            1
                    );
            Call<List<MainApplicationLogsModel>> mMainApplicationLogsModelCall
                    = mainApplicationInterface.mainApplicationLogsModelCall(mainApplicationLogsModelRequestBody);
            // The session log result is only written to preferences; a failure is ignored and does
            // not block login.
            mMainApplicationLogsModelCall.enqueue(new Callback<List<MainApplicationLogsModel>>() {
                @Override
                public void onResponse(Call<List<MainApplicationLogsModel>> call, Response<List<MainApplicationLogsModel>> response) {

                    if (response.isSuccessful() && response.body() != null) {
                        mainApplicationLogsModels.addAll(response.body());
                        // Only the last element's session id survives the loop; for an empty list
                        // returnDeviceId keeps its previous value, which is null at first, and
                        // putting null removes the key.
                        for (int i = 0; i < response.body().size(); i++) {
                            returnDeviceId = response.body().get(i).getSessionId();
                        }
                        SharedPreferences.Editor editor1 = preferencesSessionID.edit();
                        editor1.putString("sessionId", returnDeviceId);
                        editor1.apply();

                    }

                }

                @Override
                public void onFailure(Call<List<MainApplicationLogsModel>> call, Throwable t) {

                }
            });

        }
        // Builds the chat profile from the login arguments; the profile id is stored as text.
        final ChatUser chatUser = new ChatUser(userCompanyName, userEmailId, "", "" + userProfileId, userLogImgLink);
        // Stores the current instance token and the chat profile in Firebase under the app-name
        // root, keyed by the profile id.
        sendRegistrationToServer(FirebaseInstanceId.getInstance().getToken(), userProfileId, chatUser);

        // unlocking the navigation drawer after login
        ((MainActivity) mActivity).unLockNavigationDrawer();

        MainContentNewFragment mainContentNewFragment   = MainContentNewFragment.newInstance(userProfileId);
        // the home is the first screen: sign-up's back-stack entry is dropped, unless the app was
        // left and its state saved, when no pop may run; the home is put in place all the same
        if (!isStateSaved()) {
            getActivity().getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The dashboard replaces this fragment without a back-stack entry, so pressing back does
        // not return to sign-in.
        fragmentTransaction.replace(R.id.containerHome, mainContentNewFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void sendLogoutData(String merchantId) {

        // The path is fixed here, unlike sendRegistrationToServer, which roots its writes at the
        // app name resource.
        FirebaseDatabase.getInstance().getReference("Belrirex Seller").child("SellerAppFirebaseData").child("SellerLoginLogout")
                .child(merchantId).child("loginStatus").setValue(1);
    }

    private void sendRegistrationToServer(String refreshedToken, int mUserProfileId, ChatUser chatUser) {
        database = FirebaseDatabase.getInstance();
        // getResources needs the fragment to be attached; the root node name comes from the
        // app_name string.
        firebaseAppRef = database.getReference(getResources().getString(R.string.app_name));
        fireBaseInstantId = firebaseAppRef.child("FirebaseInstantID").child("sellerInsID").child("" + mUserProfileId);
        fireBaseInstantId.child("insToken").setValue(refreshedToken);
        allMerchantInfoListDBref = firebaseAppRef.child("allMerchantInfo");
        // Overwrites the whole chat profile stored for this merchant on each login.
        allMerchantInfoListDBref.child("" + mUserProfileId).setValue(chatUser);
    }
}

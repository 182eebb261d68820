/*
 * Keeps the merchant's login session in one private SharedPreferences file: createLoginSession
 * writes it after sign-in, the getters read it back, updateMerchantProfile rewrites three of its
 * strings, and logOutUser or clear wipe it. Each writing method replaces the shared editor field
 * with a fresh edit() batch and applies it, so no write reuses an earlier batch. Getters fall back
 * to defaults when a key is absent, so after a wipe isLoggedIn is false and ids read as 0, or -1
 * for the profile id in getMerchantAllKindOfIdsAndDealLimit.
 */
package com.belrirex.app.ajkerdealseller.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LoginPayloadModel;

import java.util.HashMap;

public class SessionManager {

    //Shared preference mode
    private static final int PRIVATE_MODE = Context.MODE_PRIVATE;

    //Sharepreference name
    private static final String SPREFENCE_NAME = "adMerchant";

    // Merchant profile key
    public static final String PROFILE_ID = "userProfileId";
    /**
     * The ids and deal limits are stored as ints, the active and admin flags as booleans, and the
     * rest as strings. Each getter must read a key with the same type it was written with.
     */
    public static final String IS_ACTIVE = "userIsActive";
    public static final String BUSINESS_ID = "userBusinessId";
    public static final String DISTRICT_ID = "userDistrictId";
    public static final String LOCATION_ID = "userLocationId";
    public static final String IS_ADMIN = "userIsAdmin";
    public static final String DAILY_DEAL_LIMIT = "userDailyDealLimit";
    public static final String MAXIMUM_DEAL_LIMIT = "userMaximumDealLimit";
    public static final String USER_EMAIL = "userEmail";
    public static final String COMPANY_NAME = "userCompanyName";
    public static final String USER_PASSWORD = "userPassword";
    public static final String CONTACT_PERSON = "contactperson";
    public static final String LOGO_LINK = "logolink";

    // Login state key
    public static final String IS_LOGIN = "isLoggedIn";

    //Is Verified Merchant keys
    public static final String IS_VERIFIED = "isVerified";

    private Context mContext;
    private SharedPreferences mSharedPreferences;
    /**
     * Shared by every writing method and overwritten by each one. Before the first write or
     * setEditor call, getEditor returns null.
     */
    private SharedPreferences.Editor mSpEditor;

    /*
     * Constructor of the class
     * */
    public SessionManager(Context _context) {
        this.mContext = _context;
        // The file is opened once per instance. Every instance reads and writes the same file
        // because they all use the same name.
        this.mSharedPreferences = mContext.getSharedPreferences(SPREFENCE_NAME, PRIVATE_MODE);
    }

    /*
     * Setter of the merchant profile
     * */
    public void createLoginSession(LoginPayloadModel loginPayloadModel, String password) {
        // A new editor per call keeps this batch separate from any edits left pending on the
        // previous editor.
        mSpEditor = mSharedPreferences.edit();
        mSpEditor.putInt(PROFILE_ID, loginPayloadModel.getProfileId());
        mSpEditor.putBoolean(IS_ACTIVE, loginPayloadModel.getIsActive());
        mSpEditor.putInt(BUSINESS_ID, loginPayloadModel.getBusinessID());
        mSpEditor.putInt(DISTRICT_ID, loginPayloadModel.getDistrictId());
        mSpEditor.putInt(LOCATION_ID, loginPayloadModel.getLocationId());
        mSpEditor.putString(USER_EMAIL, loginPayloadModel.getLoginEmail());
        mSpEditor.putString(COMPANY_NAME, loginPayloadModel.getCompanyName());
        mSpEditor.putBoolean(IS_ADMIN, loginPayloadModel.getIsAdmin());
        mSpEditor.putInt(DAILY_DEAL_LIMIT, loginPayloadModel.getDailyDealLimit());
        mSpEditor.putInt(MAXIMUM_DEAL_LIMIT, loginPayloadModel.getMaximumDealLimit());
        mSpEditor.putString(USER_PASSWORD, password);
        mSpEditor.putString(CONTACT_PERSON, loginPayloadModel.getmContactPerson());
        mSpEditor.putString(LOGO_LINK, loginPayloadModel.getmMerchantLogo());
        // IS_LOGIN is set in the same batch as the profile values. isLoggedIn therefore turns true
        // only once all of them are applied together.
        mSpEditor.putBoolean(IS_LOGIN, true);
        // Verification is stored as an int rather than a boolean. isVerifiedMerchant returns 0
        // when it is absent.
        mSpEditor.putInt(IS_VERIFIED, loginPayloadModel.getIsVerified());
        // apply updates the in-memory values at once and writes to disk in the background. Reads
        // made right after this already see the new session.
        mSpEditor.apply();
    }

    /*
     * Clear the merchant share preference
     * */
    public void logOutUser(Context context) {
        // A null context leaves the session untouched. The argument is not otherwise used.
        if (context != null) {
            mSpEditor = mSharedPreferences.edit();
            // clear removes every key, including IS_LOGIN, so isLoggedIn returns false afterwards.
            mSpEditor.clear();
            mSpEditor.apply();
        }
    }

    /*
     * Getter method of SessionManager
     * */

    //Get merchant information
    public HashMap<String, String> getMerchantInformation() {
        // Every value comes back as a string. A missing int reads "0", a missing boolean reads
        // "false", and a missing string key maps to a null value.
        HashMap<String, String> information = new HashMap<String, String>();
        information.put(PROFILE_ID, String.valueOf(mSharedPreferences.getInt(PROFILE_ID, 0)));
        information.put(IS_ACTIVE, String.valueOf(mSharedPreferences.getBoolean(IS_ACTIVE, false)));
        information.put(BUSINESS_ID, String.valueOf(mSharedPreferences.getInt(BUSINESS_ID, 0)));
        information.put(DISTRICT_ID, String.valueOf(mSharedPreferences.getInt(DISTRICT_ID, 0)));
        information.put(LOCATION_ID, String.valueOf(mSharedPreferences.getInt(LOCATION_ID, 0)));
        information.put(IS_ADMIN, String.valueOf(mSharedPreferences.getBoolean(IS_ADMIN, false)));
        information.put(DAILY_DEAL_LIMIT, String.valueOf(mSharedPreferences.getInt(DAILY_DEAL_LIMIT, 0)));
        information.put(MAXIMUM_DEAL_LIMIT, String.valueOf(mSharedPreferences.getInt(MAXIMUM_DEAL_LIMIT, 0)));
        information.put(USER_EMAIL, mSharedPreferences.getString(USER_EMAIL, null));
        information.put(COMPANY_NAME, mSharedPreferences.getString(COMPANY_NAME, null));
        information.put(USER_PASSWORD, mSharedPreferences.getString(USER_PASSWORD, null));
        information.put(CONTACT_PERSON, mSharedPreferences.getString(CONTACT_PERSON, null));
        information.put(LOGO_LINK, mSharedPreferences.getString(LOGO_LINK, null));
        information.put(IS_VERIFIED, String.valueOf(mSharedPreferences.getInt(IS_VERIFIED, 0)));
        return information;
    }

    //Get merchant all kind of id type and deal limit information
    public HashMap<String, Integer> getMerchantAllKindOfIdsAndDealLimit() {
        HashMap<String, Integer> information = new HashMap<String, Integer>();
        // The default here is -1, while getProfileId and getMerchantInformation use 0. For
        // example, after logout this map holds -1 but getProfileId returns 0.
        information.put(PROFILE_ID, mSharedPreferences.getInt(PROFILE_ID, -1));
        information.put(BUSINESS_ID, mSharedPreferences.getInt(BUSINESS_ID, 0));
        information.put(DISTRICT_ID, mSharedPreferences.getInt(DISTRICT_ID, 0));
        information.put(LOCATION_ID, mSharedPreferences.getInt(LOCATION_ID, 0));
        information.put(DAILY_DEAL_LIMIT, mSharedPreferences.getInt(DAILY_DEAL_LIMIT, 0));
        information.put(MAXIMUM_DEAL_LIMIT, mSharedPreferences.getInt(MAXIMUM_DEAL_LIMIT, 0));
        return information;
    }

    //Get merchant active and admin information
    public HashMap<String, Boolean> IsActiveorAdmin() {
        HashMap<String, Boolean> information = new HashMap<String, Boolean>();
        information.put(IS_ACTIVE, mSharedPreferences.getBoolean(IS_ACTIVE, false));
        information.put(IS_ADMIN, mSharedPreferences.getBoolean(IS_ADMIN, false));
        return information;
    }

    public int getProfileId() {
        return mSharedPreferences.getInt(PROFILE_ID, 0);
    }

    public String getCompanyName() {
        // Falls back to "Company" when no session has been stored.
        return mSharedPreferences.getString(COMPANY_NAME, "Company");
    }

    public boolean isLoggedIn() {
        return mSharedPreferences.getBoolean(IS_LOGIN, false);
    }

    public int isVerifiedMerchant() {
        return mSharedPreferences.getInt(IS_VERIFIED, 0);
    }

    /*
     * The profile screen saved new details: the drawer header and the home read them from here
     * */
    public void updateMerchantProfile(String companyName, String contactPerson, String email) {
        // Only these three keys change; the ids, flags, limits and login state are kept. All three
        // are applied as one batch.
        mSpEditor = mSharedPreferences.edit();
        mSpEditor.putString(COMPANY_NAME, companyName);
        mSpEditor.putString(CONTACT_PERSON, contactPerson);
        mSpEditor.putString(USER_EMAIL, email);
        mSpEditor.apply();
    }

    public SharedPreferences getPref() {
        return mSharedPreferences;
    }

    public SharedPreferences.Editor getEditor() {
        return mSpEditor;
    }

    public void setEditor(SharedPreferences.Editor editor) {
        // Any later writing method replaces this editor with a fresh edit() before writing, so a
        // value set here lasts only until the next write.
        this.mSpEditor = editor;
    }

    /*
     * Clear the whole merchant session file
     * */
    public void clear() {
        // Does the same wipe as logOutUser, but without the null check.
        mSpEditor = mSharedPreferences.edit();
        mSpEditor.clear();
        mSpEditor.apply();
    }
}

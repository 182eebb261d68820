package com.belrirex.app.ajkerdealseller.testing;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.belrirex.app.ajkerdealseller.apiclient.models.payload.LoginPayloadModel;
import com.belrirex.app.ajkerdealseller.backend.BackendStore;
import com.belrirex.app.ajkerdealseller.utilities.SessionManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * Stores a signed-in seller exactly as signinsignup.SignInFragment does after a successful sign-in
 * (chat Storage's merchant id, the "merchantIdPref" preferences and SessionManager's login
 * session), from the stand-in's own sign-in reply for the seller.
 */
public final class SignedInSeller {

    /** The seed's seller (stubs/.../backend/seed.json). */
    public static final int PROFILE_ID = 1;
    public static final String EMAIL = "seller@shop.example";
    public static final String MOBILE = "01711000001";
    public static final String PASSWORD = "secret123";

    private SignedInSeller() {
    }

    /** Signs in the seed's seller 1. */
    public static LoginPayloadModel store(Context context, StandInBackend backend) {
        return store(context, backend, PROFILE_ID);
    }

    public static LoginPayloadModel store(Context context, StandInBackend backend, int profileId) {
        JsonObject seller = backend.store().seller(profileId);
        JsonObject reply = BackendStore.pick(seller, "ProfileId", "IsActive", "BusinessID", "DistrictId", "LocationId",
                "LoginEmail", "CompanyName", "IsAdmin", "DailyDealLimit", "MaximumDealLimit", "ContactPerson",
                "MerchantLogo", "IsVerified");
        LoginPayloadModel login = new Gson().fromJson(reply, LoginPayloadModel.class);

        // A device always has an ANDROID_ID, which the app's session logs build on; Robolectric
        // leaves it unset.
        if (Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e11e7a1d0c0ffee");
        }
        chatStorageMerchantId(login.getProfileId());
        SharedPreferences merchantIdPref = context.getSharedPreferences("merchantIdPref", Context.MODE_PRIVATE);
        merchantIdPref.edit()
                .putInt("merchantId", login.getProfileId())
                .putString("merchantName", login.getCompanyName())
                .putString("merchantImgUrl", "" + login.getmMerchantLogo())
                .putString("merchantEmail", "" + login.getLoginEmail())
                .commit();
        new SessionManager(context).createLoginSession(login, BackendStore.str(seller, "Password"));
        return login;
    }

    /** Storage.setCurrentMerchantId of the chat module, once that class is in the build. */
    private static void chatStorageMerchantId(int profileId) {
        try {
            Class.forName("co.m.belrirex.chat.others_classes.Storage")
                    .getMethod("setCurrentMerchantId", int.class).invoke(null, profileId);
        } catch (ClassNotFoundException e) {
            // the chat module is not built yet
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

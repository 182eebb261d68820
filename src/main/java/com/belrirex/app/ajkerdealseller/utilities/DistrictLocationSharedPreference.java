/*
 * Saves the seller's district, location and business names together in a private preferences file
 * named merchantDistrictLocation. The keys are public so that readers can fetch the values.
 */
package com.belrirex.app.ajkerdealseller.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the seller's chosen district, location and business type names in their own preferences
 * file.
 */
public class DistrictLocationSharedPreference {

    private static final String SPREFENCE_NAME = "merchantDistrictLocation";
    public static final String DISTRICT_NAME = "districtName";
    public static final String LOCATION_NAME = "locationName";
    public static final String BUSINESS_NAME = "businessName";

    private SharedPreferences mSharedPreferences;

    public DistrictLocationSharedPreference(Context context) {
        mSharedPreferences = context.getSharedPreferences(SPREFENCE_NAME, Context.MODE_PRIVATE);
    }

    public void storeDistrictLocation(String district, String location, String business) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(DISTRICT_NAME, district);
        editor.putString(LOCATION_NAME, location);
        editor.putString(BUSINESS_NAME, business);
        // apply writes the three values as one change in the background. A null value removes its
        // key.
        editor.apply();
    }
}

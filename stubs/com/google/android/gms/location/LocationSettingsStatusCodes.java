// Stand-in for play-services-location's com.google.android.gms.location.LocationSettingsStatusCodes:
// the status codes SettingsClient.checkLocationSettings fails with.
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}

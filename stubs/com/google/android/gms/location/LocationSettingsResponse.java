// Stand-in for play-services-location's com.google.android.gms.location.LocationSettingsResponse:
// the success result of SettingsClient.checkLocationSettings (the settings suit the requests).
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}

// Stand-in for play-services-location's com.google.android.gms.location.LocationCallback: receives
// the fixes FusedLocationProviderClient.requestLocationUpdates delivers.
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}

package com.belrirex.app.ajkerdealseller.utils

import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient

/**
 * What MainActivity needs to check that GPS is on and, if not, to ask the user to turn it on.
 */
class LocationHelper(val context: Context) {

    val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)

    val locationSettingsRequest: LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(
            LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        )
        .build()

    companion object {
        /** Request code of the GPS settings resolution dialog. */
        const val GPS_REQUEST = 1001
    }
}

package com.belrirex.app.ajkerdealseller.utils

import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The location settings are satisfied (GPS on): reports true to the listener.
 */
class LocationCallbackAdapter(private val listener: (Boolean) -> Unit) :
    OnSuccessListener<LocationSettingsResponse> {

    override fun onSuccess(response: LocationSettingsResponse?) {
        listener(true)
    }
}

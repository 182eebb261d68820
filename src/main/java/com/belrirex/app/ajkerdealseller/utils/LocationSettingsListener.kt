package com.belrirex.app.ajkerdealseller.utils

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener
import timber.log.Timber

/**
 * The location settings are not satisfied: where the user can fix them, shows the system dialog
 * that turns GPS on.
 */
class LocationSettingsListener(private val locationHelper: LocationHelper) : OnFailureListener {

    override fun onFailure(e: Exception) {
        if (e is ResolvableApiException) {
            try {
                e.startResolutionForResult(locationHelper.context as Activity, LocationHelper.GPS_REQUEST)
            } catch (sendEx: IntentSender.SendIntentException) {
                Timber.tag("LocationLog").e(sendEx)
            }
        } else {
            Timber.tag("LocationLog").e(e, "location settings check failed")
        }
    }
}

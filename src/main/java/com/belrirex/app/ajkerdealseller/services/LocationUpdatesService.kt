/*
 * Holds a fused location request and a callback that a bound client registers, and turns each
 * location fix into a local broadcast. Binding returns a LocalBinder whose getService hands out
 * this instance. The client then reads locationRequest, fusedLocationClient and locationCallback
 * directly and registers the updates itself. Each result's last location goes out under
 * ACTION_BROADCAST, and removeLocationUpdates unregisters the callback and stops the service.
 */
package com.belrirex.app.ajkerdealseller.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import timber.log.Timber

/**
 * Bound (and started) by MainActivity.fetchCurrentLocation: MainActivity requests fused location
 * updates with this service's request and callback; every fix is broadcast locally under
 * ACTION_BROADCAST with the Location in EXTRA_LOCATION.
 */
class LocationUpdatesService : Service() {

    inner class LocalBinder : Binder() {
        fun getService(): LocationUpdatesService = this@LocationUpdatesService
    }

    private val binder = LocalBinder()

    var updateInterval: Long = 10000L
    /**
     * Computed once at construction from the initial updateInterval, so it is 10000 / 2 = 5000 ms.
     * Assigning updateInterval later does not change it.
     */
    var fastestUpdateInterval: Long = updateInterval / 2

    /**
     * Lazy, so both intervals are read only on first access. Changing them after the request has
     * first been used has no effect on it.
     */
    val locationRequest: LocationRequest by lazy {
        LocationRequest.create()
            .setInterval(updateInterval)
            .setFastestInterval(fastestUpdateInterval)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    }

    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }

    val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // A result without a last location sends nothing, so listeners see only real fixes.
            val location = locationResult.lastLocation ?: return
            Timber.tag("LocationLog").d("new location ${location.latitude},${location.longitude}")
            val intent = Intent(ACTION_BROADCAST)
            intent.putExtra(EXTRA_LOCATION, location)
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    /**
     * START_NOT_STICKY means the system does not recreate the service after killing it until
     * something starts it again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY

    fun removeLocationUpdates() {
        // A SecurityException here is only logged and stopSelf still runs, so calling this always
        // stops the service.
        try {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        } catch (e: SecurityException) {
            Timber.tag("LocationLog").e(e)
        }
        stopSelf()
    }

    companion object {
        private const val PACKAGE_NAME = "com.belrirex.app.ajkerdealseller"
        const val ACTION_BROADCAST = "$PACKAGE_NAME.broadcast"
        const val EXTRA_LOCATION = "$PACKAGE_NAME.location"
    }
}

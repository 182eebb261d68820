/*
 * Turns each connectivity broadcast into one callback on the single listener in the companion
 * object, passing whether NetworkUtilities finds the device online.
 */
package com.belrirex.app.ajkerdealseller.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.belrirex.app.ajkerdealseller.apiclient.NetworkUtilities

/**
 * Registered by MainActivity for CONNECTIVITY_ACTION; tells the current listener whether the
 * device is online.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        connectivityReceiverListener?.onNetworkConnectionChanged(NetworkUtilities.isInternetConnected(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * Shared by every receiver instance; setting it replaces the previous listener, and while
         * it is null broadcasts are ignored.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null
    }
}

/*
 * Asks the system ConnectivityManager about the active network and answers two yes/no questions:
 * whether any connection is up, and whether a connected WiFi link is up. Each answer is logged
 * under the tag connection.
 */
package com.belrirex.app.ajkerdealseller.apiclient;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class NetworkUtilities {
    //Checking whether internet connection is established or not
    public static boolean isInternetConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline instead of throwing.
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network (null) gives false, and so does an active network that is not yet
        // connected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        Log.d("connection", "isInternetConnected: " + isConnected);
        return isConnected;
    }

    //Checking whether internet connection is established by WiFi
    public static boolean isConnectionWiFi(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Both connected and TYPE_WIFI are required. A connected mobile link returns true from
        // isInternetConnected but false here.
        boolean isWiFi = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
        Log.d("connection", "isWiFi: " + isWiFi);
        return isWiFi;
    }
}

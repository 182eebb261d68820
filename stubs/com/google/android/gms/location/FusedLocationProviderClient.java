// Stand-in for play-services-location's com.google.android.gms.location.FusedLocationProviderClient,
// over Android's LocationManager: updates come from the GPS and/or network providers the request's
// priority calls for, plus the passive provider (fixes other requests obtain, as the fused provider
// uses them too), each fix once, on the looper given; without the location permission the calls
// throw SecurityException as the real client does.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {

    /** The LocationManager listener of each callback, across clients, as the real client keys them. */
    private static final Map<LocationCallback, LocationListener> sListeners = new HashMap<>();

    private final Context mContext;

    FusedLocationProviderClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager locationManager() {
        return (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The providers a request of this priority listens to, among those that exist. */
    private static List<String> providersFor(LocationManager manager, int priority) {
        List<String> wanted = new ArrayList<>();
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                wanted.add(LocationManager.GPS_PROVIDER);
                wanted.add(LocationManager.NETWORK_PROVIDER);
                break;
            case LocationRequest.PRIORITY_NO_POWER:
                wanted.add(LocationManager.PASSIVE_PROVIDER);
                break;
            default:
                wanted.add(LocationManager.NETWORK_PROVIDER);
                break;
        }
        List<String> all = manager.getAllProviders();
        List<String> providers = new ArrayList<>();
        for (String provider : wanted) {
            if (all.contains(provider)) {
                providers.add(provider);
            }
        }
        if (!providers.contains(LocationManager.PASSIVE_PROVIDER) && all.contains(LocationManager.PASSIVE_PROVIDER)) {
            providers.add(LocationManager.PASSIVE_PROVIDER);
        }
        return providers;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        LocationManager manager = locationManager();
        if (looper == null) {
            looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        }
        removeListener(manager, callback);
        LocationListener listener = new LocationListener() {
            private Location mLastDelivered;

            @Override
            public void onLocationChanged(Location location) {
                // the passive provider hands on the same fix the GPS or network listener got
                if (mLastDelivered != null && sameFix(mLastDelivered, location)) {
                    return;
                }
                mLastDelivered = location;
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        for (String provider : providersFor(manager, request.getPriority())) {
            manager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener, looper);
        }
        synchronized (sListeners) {
            sListeners.put(callback, listener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        removeListener(locationManager(), callback);
        return Tasks.forResult(null);
    }

    private static boolean sameFix(Location a, Location b) {
        return a == b || (a.getTime() == b.getTime()
                && a.getElapsedRealtimeNanos() == b.getElapsedRealtimeNanos()
                && a.getLatitude() == b.getLatitude() && a.getLongitude() == b.getLongitude()
                && String.valueOf(a.getProvider()).equals(String.valueOf(b.getProvider())));
    }

    private static void removeListener(LocationManager manager, LocationCallback callback) {
        LocationListener listener;
        synchronized (sListeners) {
            listener = sListeners.remove(callback);
        }
        if (listener != null) {
            manager.removeUpdates(listener);
        }
    }

    /** The newest fix any provider already has, or null. */
    public Task<Location> getLastLocation() {
        LocationManager manager = locationManager();
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return Tasks.forResult(best);
    }
}

// Stand-in for play-services-location's com.google.android.gms.location.SettingsClient, over
// Android's LocationManager: checkLocationSettings succeeds when location is on and a provider the
// requests need (GPS for high accuracy, GPS or network otherwise) is enabled; otherwise it fails
// with a ResolvableApiException (RESOLUTION_REQUIRED) whose resolution opens the system location
// settings.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SettingsClient {

    private final Context mContext;

    SettingsClient(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The answer is worked out on the calling thread from LocationManager, and the task is already
     * complete when it is returned. The real client asks Google Play services and completes the
     * task later.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean locationOn = Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? gps || network : manager.isLocationEnabled();
        boolean satisfied = true;
        for (LocationRequest locationRequest : request.getLocationRequests()) {
            int priority = locationRequest.getPriority();
            if (priority == LocationRequest.PRIORITY_NO_POWER) {
                continue;
            }
            boolean usable = priority == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : gps || network;
            satisfied &= locationOn && usable;
        }
        if (satisfied) {
            return Tasks.forResult(new LocationSettingsResponse());
        }
        Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent resolution = PendingIntent.getActivity(mContext, 0, settings,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return Tasks.forException(new ResolvableApiException(
                new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED, "location settings off", resolution)));
    }
}

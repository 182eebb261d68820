// Stand-in for play-services-location's com.google.android.gms.location.LocationSettingsRequest:
// the location requests SettingsClient.checkLocationSettings checks the device settings against.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {

    private final List<LocationRequest> mRequests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        mRequests = Collections.unmodifiableList(requests);
    }

    List<LocationRequest> getLocationRequests() {
        return mRequests;
    }

    public static final class Builder {
        private final List<LocationRequest> mRequests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            if (request != null) {
                mRequests.add(request);
            }
            return this;
        }

        /** Only the real Play services dialog uses this; the settings check here is the same either way. */
        public Builder setAlwaysShow(boolean show) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(mRequests));
        }
    }
}

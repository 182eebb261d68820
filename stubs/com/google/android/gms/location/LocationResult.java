// Stand-in for play-services-location's com.google.android.gms.location.LocationResult: the fixes
// delivered to a LocationCallback, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.Collections;
import java.util.List;

public final class LocationResult {

    private final List<Location> mLocations;

    private LocationResult(List<Location> locations) {
        mLocations = locations;
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations == null
                ? Collections.<Location>emptyList() : Collections.unmodifiableList(locations));
    }

    /** The newest fix, or null when there is none. */
    public Location getLastLocation() {
        return mLocations.isEmpty() ? null : mLocations.get(mLocations.size() - 1);
    }

    public List<Location> getLocations() {
        return mLocations;
    }
}

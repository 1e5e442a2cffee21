// Stand-in for com.google.android.gms.location.LocationResult (Play services, not served on Maven
// Central): getLocations() = the locations of one delivery, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * Lacks getLastLocation(), which the Play services LocationResult offers.
 */
public final class LocationResult {
    private final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}

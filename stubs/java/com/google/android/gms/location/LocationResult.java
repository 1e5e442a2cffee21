// Stand-in for com.google.android.gms.location.LocationResult (Play services, not served on Maven
// Central): b = the locations of one delivery, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    public final List<Location> b;

    public LocationResult(List<Location> locations) {
        this.b = locations;
    }
}

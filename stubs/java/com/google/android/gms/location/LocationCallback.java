// Stand-in for com.google.android.gms.location.LocationCallback (Play services, not served on Maven Central).
package com.google.android.gms.location;

/**
 * Lacks onLocationAvailability, which the Play services callback also declares.
 */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}

// Stand-in for com.google.android.gms.location.LocationRequest (Play services, not served on Maven
// Central): keeps what the framework registration uses (interval, minimum distance).
package com.google.android.gms.location;

import android.os.WorkSource;

public final class LocationRequest {
    public final long intervalMillis;
    public final float minUpdateDistanceMeters;

    /**
     * Priority, expiry, maxUpdates and the other arguments are dropped; the Play services request
     * keeps and reports them.
     */
    public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, long maxUpdateDelayMillis,
            long durationMillis, long expireAtMillis, int maxUpdates, float minUpdateDistanceMeters,
            boolean waitForAccurateLocation, long maxUpdateAgeMillis, int granularity, int throttleBehavior,
            boolean bypass, WorkSource workSource, Object clientIdentity) {
        this.intervalMillis = intervalMillis;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
    }
}

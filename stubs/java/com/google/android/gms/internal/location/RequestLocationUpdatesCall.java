// Stand-in for the Play services internal location-update registration call (not served on Maven Central):
// registers the bridge with every enabled framework provider but the passive one, at the request's interval
// and distance, on the holder's looper.
package com.google.android.gms.internal.location;

import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesCall {
    public final LocationCallbackBridge bridge;
    public final LocationRequest request;

    public RequestLocationUpdatesCall(LocationCallbackBridge bridge, LocationRequest request) {
        this.bridge = bridge;
        this.request = request;
    }

    public final void register() {
        LocationManager manager = bridge.client.locationManager();
        for (String provider : manager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            manager.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters,
                    bridge, bridge.holder.looper);
        }
    }
}

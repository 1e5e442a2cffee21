// Stand-in for the Play services internal location-callback bridge (not served on Maven Central): the
// framework LocationListener that hands each fix to the held LocationCallback as a LocationResult, on the
// holder's looper.
package com.google.android.gms.internal.location;

import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationCallbackBridge implements LocationListener {
    public final FusedLocationProviderClient client;
    public final ListenerHolder<LocationCallback> holder;

    public LocationCallbackBridge(FusedLocationProviderClient client, ListenerHolder<LocationCallback> holder) {
        this.client = client;
        this.holder = holder;
    }

    @Override
    public void onLocationChanged(Location location) {
        holder.listener.onLocationResult(new com.google.android.gms.location.LocationResult(Collections.singletonList(location)));
    }

    @Override
    public void onLocationChanged(List<Location> locations) {
        holder.listener.onLocationResult(new com.google.android.gms.location.LocationResult(new ArrayList<>(locations)));
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

// Stand-in for the Play services location-update registration call (obfuscated R.k_2; not served on
// Maven Central): registers the bridge with every enabled framework provider but the passive one, at the
// request's interval and distance, on the holder's looper.
package R;

import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

public final class k_2 {
    public final s0.c_2 bridge;
    public final LocationRequest request;

    public k_2(s0.c_2 bridge, LocationRequest request) {
        this.bridge = bridge;
        this.request = request;
    }

    public final void a() {
        LocationManager manager = bridge.client.locationManager();
        for (String provider : manager.getProviders(true)) {
            if (LocationManager.PASSIVE_PROVIDER.equals(provider)) continue;
            manager.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters,
                    bridge, bridge.holder.looper);
        }
    }
}

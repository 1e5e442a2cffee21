// Stand-in for the Play services location-callback bridge (obfuscated s0.c_2; not served on Maven
// Central): the framework LocationListener that hands each fix to the held x0.b callback as a
// LocationResult, on the holder's looper.
package s0;

import android.location.Location;
import android.location.LocationListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2 implements LocationListener {
    public final d client;
    public final e0.i_2<x0.b> holder;

    public c_2(d client, e0.i_2<x0.b> holder) {
        this.client = client;
        this.holder = holder;
    }

    @Override
    public void onLocationChanged(Location location) {
        holder.listener.a(new com.google.android.gms.location.LocationResult(Collections.singletonList(location)));
    }

    @Override
    public void onLocationChanged(List<Location> locations) {
        holder.listener.a(new com.google.android.gms.location.LocationResult(new ArrayList<>(locations)));
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

// Stand-in for the Play services FusedLocationProviderClient (obfuscated s0.d; not served on Maven
// Central): hands on to the framework LocationManager, so the device (or Robolectric's location shadow)
// supplies the locations. h = the manager that runs its queued calls.
package s0;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public final class d {
    /** The location API's descriptor. */
    public static final com.google.android.gms.common.api.Api i = new com.google.android.gms.common.api.Api();

    public final Activity activity;
    public final e0.e h = new e0.e();

    public d(Activity activity, Object options, com.google.android.gms.common.api.Api api, com.google.android.gms.common.api.Api.ApiOptions.NoOptions apiOptions, com.google.android.gms.common.api.GoogleApi.Settings settings) {
        this.activity = activity;
    }

    public final LocationManager locationManager() {
        return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Runs a read call; the client's one read is the last known location: the newest of the enabled
     * providers' last fixes, or null when there is none.
     */
    public final com.google.android.gms.tasks.TaskImpl b(int kind, e0.o_2 call) {
        com.google.android.gms.tasks.TaskCompletionSource<Location> source = new com.google.android.gms.tasks.TaskCompletionSource<>();
        try {
            LocationManager manager = locationManager();
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
            }
            source.setResult(newest);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}

// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Play services, not served on
// Maven Central): hands on to the framework LocationManager, so the device (or Robolectric's location shadow)
// supplies the locations. apiManager = the manager that runs its queued calls.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskImpl;

public final class FusedLocationProviderClient {
    /** The location API's descriptor. */
    public static final Api API = new Api();

    public final Activity activity;
    public final GoogleApiManager apiManager = new GoogleApiManager();

    public FusedLocationProviderClient(Activity activity, Object options, Api api, Api.ApiOptions.NoOptions apiOptions,
            GoogleApi.Settings settings) {
        this.activity = activity;
    }

    public final LocationManager locationManager() {
        return (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Runs a call (kind 0 = read); the client's one read is the last known location: the newest of the enabled
     * providers' last fixes, or null when there is none.
     */
    public final TaskImpl doApiCall(int kind, TaskApiCall call) {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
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

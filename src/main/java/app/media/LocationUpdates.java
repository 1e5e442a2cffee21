package app.media;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.WorkSource;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.SuccessListenerEntry;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.TaskOnStopCallback;

import e0.J_2;
import e0.K_2;
import e0.M_2;
import e0.N_2;
import e0.S_2;
import e0.c0_2;
import e0.e;
import e0.h_2;
import e0.i_2;
import e0.m_2;
import e0.o_2;

import f0.p_2;

import R.k_2;

import x0.b;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one location client for the activity and forwards every location it reports to the
 * listener, one call per location.
 */
public final class LocationUpdates {
    public final LocationListener callback;
    public final s0.d client;
    public LocationRequest locationRequest;
    public final AppCompatActivity activity;

    public interface LocationListener {
        void onLocation(Location location);
    }

    // Creates the location client and, if a location permission is granted, asks for the last known location.
    public LocationUpdates(AppCompatActivity activity, LocationListener callback) {
        this.activity = activity;
        this.callback = callback;
        int serviceConstant = x0.c_2.a;
        this.client = new s0.d(activity, null, s0.d.i, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);

        // The early return happens only when both fine and coarse are denied; either permission
        // alone is enough to continue.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        o_2.a_2 options = new o_2.a_2<>();
        options.a = com.google.mlkit.common.sdkinternal.b.b_3;
        options.b = true;
        options.d = 2414;
        TaskImpl task = client.b(0, options.a());
        LastLocationSuccessListener listener = new LastLocationSuccessListener(this);
        task.getClass();
        SuccessListenerEntry successEntry = new SuccessListenerEntry(TaskExecutors.MAIN_THREAD, listener);
        task.listeners.add(successEntry);
        // The success entry is registered with the activity's lifecycle fragment under the
        // "TaskOnStopCallback" tag. An existing callback is reused, and the lock on the fragment
        // keeps concurrent callers from each creating one.
        h_2 fragment = LifecycleCallback.b(activity);
        TaskOnStopCallback stopCallback;
        synchronized (fragment) {
            stopCallback = (TaskOnStopCallback) ((c0_2) fragment).c(TaskOnStopCallback.class, "TaskOnStopCallback");
            if (stopCallback == null) {
                stopCallback = new TaskOnStopCallback(fragment);
            }
        }
        synchronized (stopCallback.listeners) {
            // The list holds the listener through a WeakReference, so this entry alone does not
            // keep it reachable.
            stopCallback.listeners.add(new WeakReference(successEntry));
        }
        task.flushIfComplete();
        task.addOnFailureListener(new LastLocationErrorListener());
    }

    // Registers for location updates every 5 seconds, delivered on the main looper.
    public final void requestLocationUpdates() {
        // The request is rebuilt on every call, so locationRequest is set even when the permission
        // check below returns early.
        locationRequest = new LocationRequest(100, 5000L, 5000L, Math.max(0L, 5000L), Long.MAX_VALUE, Long.MAX_VALUE,
                Integer.MAX_VALUE, 0.0F, true, 5000L, 0, 0, false, new WorkSource(null), null);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        s0.d client = this.client;
        LocationRequest locationRequest = this.locationRequest;
        b callback = new b() {
            @Override
            public final void a(@NonNull LocationResult locationResult) {
                // A null result is ignored. A single result can carry several locations, delivered
                // in list order.
                if (locationResult == null) {
                    return;
                }
                for (Location location : (List<Location>) locationResult.b) {
                    LocationUpdates.this.callback.onLocation(location);
                }
            }
        };
        Looper looper = Looper.getMainLooper();
        client.getClass();
        // getMainLooper is not null in a running app process; the fallback uses the calling
        // thread's looper.
        if (looper == null) {
            looper = Looper.myLooper();
            p_2.f(looper, "invalid null looper");
        }
        String simpleName = b.class.getSimpleName();
        // The holder binds the callback to the looper, so updates run on the main thread.
        i_2<b> listenerHolder = new i_2<>(looper, callback, simpleName);
        s0.c_2 client_ = new s0.c_2(client, listenerHolder);
        k_2 itemStub = new k_2(client_, locationRequest);
        m_2 activityStub = new m_2();
        activityStub.d = true;
        activityStub.a = itemStub;
        activityStub.b = client_;
        activityStub.c = listenerHolder;
        activityStub.e = 2436;
        p_2.a("Must set unregister function", activityStub.b != null);
        p_2.a("Must set holder", activityStub.c != null);
        i_2.a_2 aKey = activityStub.c.c;
        p_2.f(aKey, "Key must not be null");
        i_2<b> listenerHolder_ = activityStub.c;
        M_2 registerListenerRunner = new M_2(activityStub, listenerHolder_, null, activityStub.d, activityStub.e);
        N_2 unregisterListenerRunner = new N_2(activityStub, aKey);
        p_2.f(listenerHolder_.c, "Listener has already been released.");
        e manager = client.h;
        manager.getClass();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        manager.f(taskCompletionSource, activityStub.e, client);
        S_2 wrapper = new S_2(new K_2(registerListenerRunner, unregisterListenerRunner), taskCompletionSource);
        AtomicInteger atomicInteger = manager.i;
        J_2 hRunningnRunner = new J_2(wrapper, atomicInteger.get(), client);
        Handler handler = manager.n;
        // Registration is queued on the manager's handler and runs later, so this method returns
        // before the listener is registered.
        handler.sendMessage(handler.obtainMessage(8, hRunningnRunner));
    }
}

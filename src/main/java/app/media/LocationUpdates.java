/*
 * Wraps a fused location client for one activity. On construction it asks once for the last known
 * location, and requestLocationUpdates registers a repeating callback that hands each location to
 * the supplied listener. Both paths stop without reporting anything when neither fine nor coarse
 * location permission is granted. The last-location request runs as a task whose success entry is
 * tied to the activity's lifecycle fragment. The update registration is assembled step by step and
 * posted to the client's API manager handler, so it completes after requestLocationUpdates
 * returns.
 */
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
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.QueuedApiCall;
import com.google.android.gms.common.api.internal.RegisterListenerCall;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.LocationCallbackBridge;
import com.google.android.gms.internal.location.RequestLocationUpdatesCall;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.SuccessListenerEntry;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.TaskImpl;
import com.google.android.gms.tasks.TaskOnStopCallback;

import java.lang.ref.WeakReference;

public final class LocationUpdates {
    /**
     * Receives each location from the update stream, one call per location.
     */
    public final LocationListener callback;
    public final FusedLocationProviderClient client;
    /**
     * Null until requestLocationUpdates runs, then replaced on every call to it.
     */
    public LocationRequest locationRequest;
    public final AppCompatActivity activity;

    public interface LocationListener {
        void onLocation(Location location);
    }

    // Creates the location client and, if a location permission is granted, asks for the last known location.
    public LocationUpdates(AppCompatActivity activity, LocationListener callback) {
        this.activity = activity;
        this.callback = callback;
        this.client = new FusedLocationProviderClient(activity, null, FusedLocationProviderClient.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);

        // The early return needs both permissions denied; either one alone lets the request go
        // ahead.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        TaskApiCall.Builder lastLocationCall = new TaskApiCall.Builder<>();
        lastLocationCall.features = com.google.mlkit.common.sdkinternal.b.b_3;
        lastLocationCall.autoResolveMissingFeatures = true;
        lastLocationCall.methodKey = 2414;
        // The returned task carries the last-location result; listeners are attached to it below.
        TaskImpl task = client.doApiCall(0, lastLocationCall.build());
        LastLocationSuccessListener listener = new LastLocationSuccessListener(this);
        // Dereferences the task, so a null result fails here with a NullPointerException.
        task.getClass();
        // The success listener is wrapped to run on the main thread executor and added to the
        // task's listener list.
        SuccessListenerEntry successEntry = new SuccessListenerEntry(TaskExecutors.MAIN_THREAD, listener);
        task.listeners.add(successEntry);
        // The success entry is registered with the activity's lifecycle fragment under the
        // "TaskOnStopCallback" tag. An existing callback is reused, and the lock on the fragment
        // keeps concurrent callers from each creating one.
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        TaskOnStopCallback stopCallback;
        synchronized (fragment) {
            stopCallback = fragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
            if (stopCallback == null) {
                stopCallback = new TaskOnStopCallback(fragment);
            }
        }
        // Only a weak reference to the entry is kept, so the stop callback doesn't hold it alive;
        // the lock guards the shared listener list.
        synchronized (stopCallback.listeners) {
            stopCallback.listeners.add(new WeakReference(successEntry));
        }
        // Called only after the success entry is in both lists, and before the failure listener is
        // added.
        task.flushIfComplete();
        task.addOnFailureListener(new LastLocationErrorListener());
    }

    // Registers for location updates every 5 seconds, delivered on the main looper.
    public final void requestLocationUpdates() {
        // The request is built and stored before the permission check, so locationRequest is set
        // even when no updates are registered. Math.max(0L, 5000L) is simply 5000.
        locationRequest = new LocationRequest(100, 5000L, 5000L, Math.max(0L, 5000L), Long.MAX_VALUE, Long.MAX_VALUE,
                Integer.MAX_VALUE, 0.0F, true, 5000L, 0, 0, false, new WorkSource(null), null);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Forwards each location in the result, in list order, so a result holding three locations
        // makes three listener calls.
        LocationCallback callback = new LocationCallback() {
            @Override
            public final void onLocationResult(@NonNull LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    LocationUpdates.this.callback.onLocation(location);
                }
            }
        };
        // The main looper is tried first; only if it is null does the calling thread's looper
        // stand in, and a thread with no looper fails the null check.
        Looper looper = Looper.getMainLooper();
        client.getClass();
        if (looper == null) {
            looper = Looper.myLooper();
            Preconditions.checkNotNull(looper, "invalid null looper");
        }
        String simpleName = LocationCallback.class.getSimpleName();
        // The holder binds the callback to the chosen looper and is tagged with the callback
        // class's simple name.
        ListenerHolder<LocationCallback> listenerHolder = new ListenerHolder<>(looper, callback, simpleName);
        // The bridge is the unregister function, and wrapped with the request in
        // RequestLocationUpdatesCall it becomes the register function.
        LocationCallbackBridge callbackBridge = new LocationCallbackBridge(client, listenerHolder);
        RequestLocationUpdatesCall requestUpdatesCall = new RequestLocationUpdatesCall(callbackBridge, locationRequest);
        RegistrationMethods.Builder registration = new RegistrationMethods.Builder();
        registration.autoResolveMissingFeatures = true;
        registration.register = requestUpdatesCall;
        registration.unregister = callbackBridge;
        registration.holder = listenerHolder;
        registration.methodKey = 2436;
        // These checks always pass here, since unregister and holder were set to new objects just
        // above.
        Preconditions.checkArgument(registration.unregister != null, "Must set unregister function");
        Preconditions.checkArgument(registration.holder != null, "Must set holder");
        ListenerHolder.ListenerKey listenerKey = registration.holder.getListenerKey();
        Preconditions.checkNotNull(listenerKey, "Key must not be null");
        ListenerHolder<LocationCallback> holder = registration.holder;
        // Register and unregister methods share the holder's listener key, so unregistering
        // targets the same listener.
        RegisterListenerMethod registerMethod = new RegisterListenerMethod(registration, holder, null, registration.autoResolveMissingFeatures, registration.methodKey);
        UnregisterListenerMethod unregisterMethod = new UnregisterListenerMethod(registration, listenerKey);
        Preconditions.checkNotNull(holder.getListenerKey(), "Listener has already been released.");
        GoogleApiManager manager = client.apiManager;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
        manager.prepareTask(taskCompletionSource, registration.methodKey, client);
        RegisterListenerCall registerCall = new RegisterListenerCall(new RegistrationMethods(registerMethod, unregisterMethod), taskCompletionSource);
        // The queued call carries the manager's current sign-in generation and the client along
        // with the register call.
        QueuedApiCall queuedCall = new QueuedApiCall(registerCall, manager.signInGeneration.get(), client);
        Handler handler = manager.handler;
        // Posting to the handler means this method returns before registration runs, and each call
        // registers one more callback.
        handler.sendMessage(handler.obtainMessage(8, queuedCall));
    }
}

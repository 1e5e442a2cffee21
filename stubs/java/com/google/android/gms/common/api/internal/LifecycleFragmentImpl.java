// Stand-in for the Play services internal lifecycle fragment (not served on Maven Central): one per
// activity; keeps callbacks by tag and tells them when the activity stops.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class LifecycleFragmentImpl implements LifecycleFragment, Application.ActivityLifecycleCallbacks {
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    public LifecycleFragmentImpl(Activity activity) {
        activity.registerActivityLifecycleCallbacks(this);
    }

    /** The callback kept under the tag, if it is of the class; else null. */
    @Override
    public final synchronized <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> callbackType) {
        Object callback = callbacks.get(tag);
        return callbackType.isInstance(callback) ? callbackType.cast(callback) : null;
    }

    @Override
    public final synchronized void addCallback(String tag, LifecycleCallback callback) {
        callbacks.put(tag, callback);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LifecycleCallback[] all;
        synchronized (this) {
            all = callbacks.values().toArray(new LifecycleCallback[0]);
        }
        for (LifecycleCallback callback : all) {
            callback.onStop();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

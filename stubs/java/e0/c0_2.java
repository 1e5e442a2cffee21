// Stand-in for the Play services lifecycle fragment (obfuscated e0.c0_2; not served on Maven Central):
// one per activity; keeps callbacks by tag and tells the stop callbacks when the activity stops.
package e0;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class c0_2 implements h_2, Application.ActivityLifecycleCallbacks {
    public interface StopCallback {
        void onStop();
    }

    private final Map<String, Object> callbacks = new HashMap<>();

    public c0_2(Activity activity) {
        activity.registerActivityLifecycleCallbacks(this);
    }

    /** The callback kept under the tag, if it is of the class; else null. */
    public final synchronized Object c(Class<?> type, String tag) {
        Object callback = callbacks.get(tag);
        return type.isInstance(callback) ? callback : null;
    }

    public final synchronized void a(String tag, Object callback) {
        callbacks.put(tag, callback);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Object[] all;
        synchronized (this) {
            all = callbacks.values().toArray();
        }
        for (Object callback : all) {
            if (callback instanceof StopCallback) ((StopCallback) callback).onStop();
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

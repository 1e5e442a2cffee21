// Stand-in for com.google.android.gms.common.api.internal.LifecycleCallback (Play services, not served on
// Maven Central): b(activity) = the activity's one lifecycle holder (e0.c0_2), made on first use.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {
    private static final Map<Activity, e0.c0_2> holders = new WeakHashMap<>();

    public static e0.h_2 b(Activity activity) {
        synchronized (holders) {
            e0.c0_2 holder = holders.get(activity);
            if (holder == null) {
                holder = new e0.c0_2(activity);
                holders.put(activity, holder);
            }
            return holder;
        }
    }
}

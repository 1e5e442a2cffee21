// Stand-in for com.google.android.gms.common.api.internal.LifecycleCallback (Play services, not served on
// Maven Central): getFragment(activity) = the activity's one lifecycle fragment (LifecycleFragmentImpl),
// made on first use, which calls onStop() of the callbacks it keeps when the activity stops.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class LifecycleCallback {
    private static final Map<Activity, LifecycleFragmentImpl> holders = new WeakHashMap<>();

    public static LifecycleFragment getFragment(Activity activity) {
        synchronized (holders) {
            LifecycleFragmentImpl holder = holders.get(activity);
            if (holder == null) {
                holder = new LifecycleFragmentImpl(activity);
                holders.put(activity, holder);
            }
            return holder;
        }
    }

    public void onStop() {
    }
}

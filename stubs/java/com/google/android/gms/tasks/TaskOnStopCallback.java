// Stand-in for the Play services tasks library's internal TaskOnStopCallback (not served on Maven
// Central): kept by the activity's lifecycle fragment under "TaskOnStopCallback"; when the activity
// stops, the success listeners it holds are cancelled.
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TaskOnStopCallback extends LifecycleCallback {
    /** WeakReferences to SuccessListenerEntry entries. */
    public final List<WeakReference<?>> listeners = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public final void onStop() {
        synchronized (listeners) {
            for (WeakReference<?> ref : listeners) {
                Object entry = ref.get();
                if (entry instanceof SuccessListenerEntry) ((SuccessListenerEntry) entry).cancel();
            }
            listeners.clear();
        }
    }
}

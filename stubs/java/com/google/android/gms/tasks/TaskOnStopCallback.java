// Stand-in for the Play services tasks library's internal TaskOnStopCallback (not served on Maven
// Central): kept by the activity's lifecycle holder under "TaskOnStopCallback"; when the activity
// stops, the success listeners it holds are cancelled.
package com.google.android.gms.tasks;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TaskOnStopCallback implements e0.c0_2.StopCallback {
    /** WeakReferences to SuccessListenerEntry entries. */
    public final List<WeakReference<?>> listeners = new ArrayList<>();

    public TaskOnStopCallback(e0.h_2 fragment) {
        ((e0.c0_2) fragment).a("TaskOnStopCallback", this);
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

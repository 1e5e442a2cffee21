package app.scheduling;

import android.content.Context;
import android.util.Log;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Schedules the upload of a transport context's stored events. The app has no upload backend, so a
 * schedule request is only logged.
 */
public final class SchedulerImpl {
    public SchedulerImpl(Context context, EventStore eventStore, SchedulerExecutor executor) {
    }

    public void schedule(TransportContext record, int attemptNumber) {
        Log.d("SchedulerImpl", "Upload of " + record.backendName + " scheduled, attempt " + attemptNumber);
    }
}

// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler (data transport; not
// served on Maven Central): schedules the upload of a transport context's stored events. The app has no upload
// backend, so a schedule request is only logged.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.Context;
import android.util.Log;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class JobInfoScheduler {
    public JobInfoScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
    }

    public void schedule(TransportContext record, int attemptNumber) {
        Log.d("JobInfoScheduler", "Upload of " + record.backendName + " scheduled, attempt " + attemptNumber);
    }
}

/*
 * Pairs an event store with a job scheduler in two final fields set once by the constructor.
 */
package upload;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** The store an event is persisted to and the scheduler of its upload (FaceResultHandler.execute). */
public final class UploadTask {
    /**
     * Where an event is written.
     */
    public final EventStore eventStore;
    /**
     * Schedules the upload work for stored events.
     */
    public final JobInfoScheduler workScheduler;

    public UploadTask(EventStore eventStore, JobInfoScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}

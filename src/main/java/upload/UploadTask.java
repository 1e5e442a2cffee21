package upload;

import app.scheduling.SchedulerImpl;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/** The store an event is persisted to and the scheduler of its upload (FaceResultHandler.supply). */
public final class UploadTask {
    public final EventStore eventStore;
    public final SchedulerImpl workScheduler;

    public UploadTask(EventStore eventStore, SchedulerImpl workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}

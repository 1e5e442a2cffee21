package app.scheduling;

/** The executor that SchedulerImpl is given (FaceDetectionHandler.get). */
public interface SchedulerExecutor {
}

package app.errors;

/** A camera error report (the target of TaskRunnable's kind 3). */
public interface CameraError {
}

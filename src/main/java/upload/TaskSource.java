package upload;

/** Provides the TaskResult (FaceResultHandler.get). */
public interface TaskSource {
    Object get();
}

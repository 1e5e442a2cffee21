package upload;

/** A task result given to TransportComponent. */
public interface TaskResult {
}

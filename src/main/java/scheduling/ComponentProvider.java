package scheduling;

/** Provides the ComponentHandle (FaceResultHandler.get). */
public interface ComponentProvider {
    Object get();
}

package scheduling;

/** Provides the ConfigProvider (FaceResultHandler.get). */
public interface ExecutorProvider {
    Object get();
}

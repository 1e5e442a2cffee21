package app.config;

/**
 * Hands out a configured object when asked: FaceDetectionHandler.get takes the event store from one,
 * FaceResultHandler.get passes one on to the TransportComponent.
 */
public interface ConfigProvider {
    Object get();
}

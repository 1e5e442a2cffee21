package app.transport;

import java.util.Map;

import transport.EventPayload;

/** One event as it is stored (FaceDetectionHandler.apply) and read back (transport.EventEntry). */
public interface EventCallback {
    EventPayload getPayload();

    String getTransportName();

    long getTimestampMs();

    long getUptimeMs();

    Integer getCode();

    Map<String, String> getMetadata();
}

package transport;

import java.util.Map;

import app.transport.EventCallback;

/** An event built field by field (FaceResultHandler.apply reads them from the events table). */
public final class EventEntry implements EventCallback {
    private final String transportName;
    private final long eventMillis;
    private final long uptimeMillis;
    private final EventPayload payload;
    private final Integer code;
    private final Map<String, String> metadata;

    private EventEntry(EventEntryBuilder builder) {
        transportName = builder.transportName;
        eventMillis = builder.eventMillis;
        uptimeMillis = builder.uptimeMillis;
        payload = builder.payload;
        code = builder.code;
        metadata = builder.metadata;
    }

    @Override
    public EventPayload getPayload() {
        return payload;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public long getTimestampMs() {
        return eventMillis;
    }

    @Override
    public long getUptimeMs() {
        return uptimeMillis;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public Map<String, String> getMetadata() {
        return metadata;
    }

    public static final class EventEntryBuilder {
        public Map<String, String> metadata;
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public EventPayload payload;
        public Integer code;

        public EventEntry build() {
            return new EventEntry(this);
        }
    }
}

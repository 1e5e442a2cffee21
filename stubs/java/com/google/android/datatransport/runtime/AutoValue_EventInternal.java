// Stand-in for com.google.android.datatransport.runtime.AutoValue_EventInternal (data transport; not served on
// Maven Central): the EventInternal that its Builder builds field by field (FaceResultHandler.apply reads them
// from the events table).
package com.google.android.datatransport.runtime;

import java.util.Map;

public final class AutoValue_EventInternal implements EventInternal {
    private final String transportName;
    private final long eventMillis;
    private final long uptimeMillis;
    private final EncodedPayload payload;
    private final Integer code;
    private final Map<String, String> metadata;

    private AutoValue_EventInternal(Builder builder) {
        transportName = builder.transportName;
        eventMillis = builder.eventMillis;
        uptimeMillis = builder.uptimeMillis;
        payload = builder.payload;
        code = builder.code;
        metadata = builder.metadata;
    }

    @Override
    public EncodedPayload getEncodedPayload() {
        return payload;
    }

    @Override
    public String getTransportName() {
        return transportName;
    }

    @Override
    public long getEventMillis() {
        return eventMillis;
    }

    @Override
    public long getUptimeMillis() {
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

    public static final class Builder {
        public Map<String, String> metadata;
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public EncodedPayload payload;
        public Integer code;

        public AutoValue_EventInternal build() {
            // Builds with whatever is set, nulls included; the AutoValue builder throws
            // IllegalStateException when required properties are missing.
            return new AutoValue_EventInternal(this);
        }
    }
}

// Stand-in for com.google.android.datatransport.runtime.EventInternal (data transport; not served on Maven
// Central): one event as it is stored (FaceDetectionHandler.apply) and read back (AutoValue_EventInternal).
package com.google.android.datatransport.runtime;

import java.util.Map;

/**
 * An interface here; the library's EventInternal is an abstract AutoValue class.
 */
public interface EventInternal {
    EncodedPayload getEncodedPayload();

    String getTransportName();

    long getEventMillis();

    long getUptimeMillis();

    Integer getCode();

    Map<String, String> getMetadata();
}

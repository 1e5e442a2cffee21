package app.transport;

import com.google.android.datatransport.Priority;

/** A transport context: the backend that events go to, their priority and optional extras. */
public final class EventRecord {
    public String backendName;
    public Priority priority;
    public byte[] extras;
}

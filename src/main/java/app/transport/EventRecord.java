package app.transport;

import N.d;

/** A transport context: the backend that events go to, their priority and optional extras. */
public final class EventRecord {
    public String backendName;
    public d priority;
    public byte[] extras;
}

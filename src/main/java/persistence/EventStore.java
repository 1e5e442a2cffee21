package persistence;

import app.transport.EventCallback;
import app.transport.EventRecord;

/** Keeps events for later upload. */
public interface EventStore {
    Object persist(EventRecord record, EventCallback event);
}

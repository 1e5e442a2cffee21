package persistence;

import app.transport.EventRecord;
import transport.EventEntry;

/** An event read back from the store, with its events row id and transport context. */
public final class StoredEvent {
    public final long id;
    public final EventRecord record;
    public final EventEntry event;

    public StoredEvent(long id, EventRecord record, EventEntry event) {
        this.id = id;
        this.record = record;
        this.event = event;
    }
}

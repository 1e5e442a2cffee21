package persistence;

import app.transport.EventRecord;
import transport.EventEntry;

/** An event read back from the store (its events row id and transport context are not kept). */
public final class StoredEvent {
    public final EventEntry event;

    public StoredEvent(long id, EventRecord record, EventEntry event) {
        this.event = event;
    }
}

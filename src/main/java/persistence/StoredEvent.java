package persistence;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.AutoValue_EventInternal;

/** An event read back from the store (its events row id and transport context are not kept). */
public final class StoredEvent {
    public final AutoValue_EventInternal event;

    public StoredEvent(long id, TransportContext record, AutoValue_EventInternal event) {
        this.event = event;
    }
}

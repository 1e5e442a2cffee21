package persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/** Keeps events for later upload. */
public interface EventStore {
    Object persist(TransportContext record, EventInternal event);
}

// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent (data transport; not
// served on Maven Central): an event read back from the store (its events row id and transport context are not
// kept).
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.AutoValue_EventInternal;

public final class AutoValue_PersistedEvent {
    public final AutoValue_EventInternal event;

    public AutoValue_PersistedEvent(long id, TransportContext record, AutoValue_EventInternal event) {
        this.event = event;
    }
}

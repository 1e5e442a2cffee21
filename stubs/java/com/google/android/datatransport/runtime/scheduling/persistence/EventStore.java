// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStore (data transport; not served on Maven
// Central): keeps events for later upload.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Object persist(TransportContext record, EventInternal event);
}

// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig (data transport; not served on
// Maven Central): size limits of the event store: the whole database, and the largest payload kept inline in
// an events row.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class EventStoreConfig {
    private final long maxDbBytes;
    private final int maxPayloadChunk;

    public EventStoreConfig(long maxDbBytes, int maxPayloadChunk) {
        this.maxDbBytes = maxDbBytes;
        this.maxPayloadChunk = maxPayloadChunk;
    }

    public long getMaxStorageSizeInBytes() {
        return maxDbBytes;
    }

    public int getMaxBlobByteSizePerRow() {
        return maxPayloadChunk;
    }
}

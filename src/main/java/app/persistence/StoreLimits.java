package app.persistence;

/** Size limits of the event store: the whole database, and the largest payload kept inline in an events row. */
public final class StoreLimits {
    private final long maxDbBytes;
    private final int maxPayloadChunk;

    public StoreLimits(long maxDbBytes, int maxPayloadChunk) {
        this.maxDbBytes = maxDbBytes;
        this.maxPayloadChunk = maxPayloadChunk;
    }

    public long getMaxDbBytes() {
        return maxDbBytes;
    }

    public int getMaxPayloadChunk() {
        return maxPayloadChunk;
    }
}

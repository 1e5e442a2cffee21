package transport;

import encoding.EncodingName;

/** An event's payload bytes and the encoding they are in. */
public final class EventPayload {
    public final EncodingName encoding;
    public final byte[] bytes;

    public EventPayload(EncodingName encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}

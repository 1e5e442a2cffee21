package transport;

import app.transport.EventRecord;
import encoding.EncoderConfig;
import encoding.EncodingName;

/** Encodes events of type T for one transport context, in one encoding (FaceResultHandler.createEncoder). */
public final class EventDecoder<T> {
    public final EventRecord record;
    public final EncodingName encoding;
    public final EncoderConfig config;
    public final TransportComponent component;

    public EventDecoder(EventRecord record, EncodingName encoding, EncoderConfig config, TransportComponent component) {
        this.record = record;
        this.encoding = encoding;
        this.config = config;
        this.component = component;
    }
}

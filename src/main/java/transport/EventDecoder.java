package transport;

import app.transport.EventRecord;
import encoding.EncoderConfig;
import encoding.EncodingName;

/** Encodes events of type T for one transport context, in one encoding (FaceResultHandler.createEncoder); nothing reads its parts back. */
public final class EventDecoder<T> {
    public EventDecoder(EventRecord record, EncodingName encoding, EncoderConfig config, TransportComponent component) {
    }
}

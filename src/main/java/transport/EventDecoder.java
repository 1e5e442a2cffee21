/*
 * The constructor takes a transport context, an encoding, an encoder config and a runtime but
 * stores none of them, so an instance carries nothing beyond its type.
 */
package transport;

import com.google.android.datatransport.runtime.TransportContext;
import encoding.EncoderConfig;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportRuntime;

/** Encodes events of type T for one transport context, in one encoding (FaceResultHandler.createEncoder); nothing reads its parts back. */
public final class EventDecoder<T> {
    public EventDecoder(TransportContext record, Encoding encoding, EncoderConfig config, TransportRuntime transportRuntime) {
    }
}

package encoding;

/** Configuration handed to an EventDecoder. */
public interface EncoderConfig {
}

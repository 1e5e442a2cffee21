// Stand-in for androidx.camera.video.internal.encoder.EncoderConfig (CameraX video; not served here): type only.
package androidx.camera.video.internal.encoder;

public interface EncoderConfig {
}

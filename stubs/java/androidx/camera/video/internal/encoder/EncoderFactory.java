// Stand-in for androidx.camera.video.internal.encoder.EncoderFactory (CameraX video; not served here).
package androidx.camera.video.internal.encoder;

import java.util.concurrent.Executor;

public interface EncoderFactory {
    Encoder createEncoder(Executor executor, EncoderConfig encoderConfig);
}

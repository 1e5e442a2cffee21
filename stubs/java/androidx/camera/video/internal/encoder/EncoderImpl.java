// Stand-in for androidx.camera.video.internal.encoder.EncoderImpl (CameraX video; not served here): the
// constructor that EncoderImplFactory calls, plain.
package androidx.camera.video.internal.encoder;

import java.util.concurrent.Executor;

public class EncoderImpl implements Encoder {
    public EncoderImpl(Executor executor, EncoderConfig encoderConfig) {
    }
}

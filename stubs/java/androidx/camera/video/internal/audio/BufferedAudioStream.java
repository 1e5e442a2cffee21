// Stand-in for androidx.camera.video.internal.audio.BufferedAudioStream (CameraX video; not served here):
// static helpers reached only from the androidx/ lambda files (plain).
package androidx.camera.video.internal.audio;

import java.util.concurrent.Executor;

public class BufferedAudioStream implements AudioStream {
    public static void updateCollectionBufferSize(BufferedAudioStream stream, int bufferSize) {
    }

    public static void setInnerStreamCallback(BufferedAudioStream stream, AudioStream.AudioStreamCallback callback,
            Executor executor) {
    }
}

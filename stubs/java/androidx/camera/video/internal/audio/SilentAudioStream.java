// Stand-in for androidx.camera.video.internal.audio.SilentAudioStream (CameraX video; not served here): a
// static helper reached only from the androidx/ lambda roles (plain).
package androidx.camera.video.internal.audio;

public class SilentAudioStream implements AudioStream {
    public static void a(AudioStream.AudioStreamCallback callback) {
    }
}

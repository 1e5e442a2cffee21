// Stand-in for androidx.camera.video.internal.audio.AudioStream (CameraX video; not served here): only the
// nested AudioStreamCallback type.
package androidx.camera.video.internal.audio;

public interface AudioStream {
    interface AudioStreamCallback {
    }
}

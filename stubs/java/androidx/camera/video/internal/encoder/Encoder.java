// Stand-in for androidx.camera.video.internal.encoder.Encoder (CameraX video; not served here): type only.
package androidx.camera.video.internal.encoder;

public interface Encoder {
}

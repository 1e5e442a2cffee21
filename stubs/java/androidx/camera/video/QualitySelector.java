// Stand-in for androidx.camera.video.QualitySelector (CameraX video; not served here): type only.
package androidx.camera.video;

public class QualitySelector {
}

// Stand-in for androidx.camera.video.MediaStoreOutputOptions (CameraX video; not served here): type only.
package androidx.camera.video;

public class MediaStoreOutputOptions {
}

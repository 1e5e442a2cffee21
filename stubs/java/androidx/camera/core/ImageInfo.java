// Stand-in for androidx.camera.core.ImageInfo (CameraX core; not served here): the frame's rotation.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}

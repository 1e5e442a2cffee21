// Stand-in for androidx.camera.core.ImageProxy (CameraX core; not served here): one camera frame handed to an
// analyzer; the stand-in camera's frames wrap a StandInImage.
package androidx.camera.core;

import android.media.Image;

/**
 * This stub lacks the library's width, height, format, planes and crop-rect methods.
 */
public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}

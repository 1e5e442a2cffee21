// Stand-in for ML Kit's InputImage (obfuscated Q0; not served on Maven Central): one frame for the
// detector. a(image, rotation, null) wraps a camera Image (format, size and the Image itself kept);
// buffer/bitmap frames (formats 17, 842094169, -1) are not made by this app.
package Q0;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public final class FaceCounter {
    public final int format;
    public final ByteBuffer buffer;
    public final MediaImage mediaImage;
    public final int width;
    public final int height;
    public final Bitmap bitmap;

    private FaceCounter(int format, ByteBuffer buffer, MediaImage mediaImage, int width, int height, Bitmap bitmap) {
        this.format = format;
        this.buffer = buffer;
        this.mediaImage = mediaImage;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    public static FaceCounter a(Image image, int rotationDegrees, Object matrix) {
        return new FaceCounter(image.getFormat(), null, new MediaImage(image), image.getWidth(), image.getHeight(),
                null);
    }

    /** The camera image behind a frame. */
    public static final class MediaImage {
        public final Image image;

        MediaImage(Image image) {
            this.image = image;
        }
    }
}

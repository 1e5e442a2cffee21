// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit; not served on Maven Central): one frame for
// the detector. fromMediaImage(image, rotation) wraps a camera Image (format, size and the Image itself kept);
// buffer/bitmap frames (formats 17, 842094169, -1) are not made by this app.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

public final class InputImage {
    private final int format;
    private final ByteBuffer byteBuffer;
    private final Image mediaImage;
    private final int width;
    private final int height;
    private final Bitmap bitmap;

    private InputImage(int format, ByteBuffer byteBuffer, Image mediaImage, int width, int height, Bitmap bitmap) {
        this.format = format;
        this.byteBuffer = byteBuffer;
        this.mediaImage = mediaImage;
        this.width = width;
        this.height = height;
        this.bitmap = bitmap;
    }

    /**
     * Neither checks nor keeps the rotation, whereas ML Kit's InputImage rejects rotations other
     * than 0, 90, 180 and 270 and records the rotation.
     */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image.getFormat(), null, image, image.getWidth(), image.getHeight(), null);
    }

    public int getFormat() {
        return format;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public Image getMediaImage() {
        return mediaImage;
    }

    /** The camera image's planes, or null for a frame that is not a camera image. */
    public Image.Plane[] getPlanes() {
        return mediaImage == null ? null : mediaImage.getPlanes();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}

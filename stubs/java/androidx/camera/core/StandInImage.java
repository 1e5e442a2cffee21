// Stand-in camera frame (no library counterpart): an android.media.Image in YUV_420_888 made from the stand-in
// camera's drawing, which also says which faces it holds (what the face detector stand-in reports).
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StandInImage extends Image {
    public final List<Rect> faces;
    public final int width, height, format;

    private final long timestamp;
    private final Plane[] planes;

    public StandInImage(int width, int height, List<Rect> faces) {
        this.width = width;
        this.height = height;
        this.format = ImageFormat.YUV_420_888;
        List<Rect> copy = new ArrayList<>();
        for (Rect face : faces) copy.add(new Rect(face));
        this.faces = Collections.unmodifiableList(copy);
        this.timestamp = SystemClock.elapsedRealtimeNanos();
        this.planes = yuvPlanes(StandInCamera.pixels(width, height, copy), width, height);
        mIsImageValid = true;
    }

    /** Full-range BT.601 conversion; chroma planes are sampled at every second pixel and row. */
    private static Plane[] yuvPlanes(int[] argb, int w, int h) {
        int cw = (w + 1) / 2, ch = (h + 1) / 2;
        byte[] y = new byte[w * h], u = new byte[cw * ch], v = new byte[cw * ch];
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int c = argb[row * w + col];
                int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
                y[row * w + col] = (byte) clamp(Math.round(0.299f * r + 0.587f * g + 0.114f * b));
                if (row % 2 == 0 && col % 2 == 0) {
                    int i = (row / 2) * cw + col / 2;
                    u[i] = (byte) clamp(Math.round(-0.169f * r - 0.331f * g + 0.5f * b + 128));
                    v[i] = (byte) clamp(Math.round(0.5f * r - 0.419f * g - 0.081f * b + 128));
                }
            }
        }
        return new Plane[] {new BytePlane(y, w), new BytePlane(u, cw), new BytePlane(v, cw)};
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    /**
     * Unlike ImageReader images, these getters keep answering after close; only getPlanes checks
     * validity.
     */
    @Override
    public int getFormat() {
        return format;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        throwISEIfImageIsInvalid();
        return planes.clone();
    }

    @Override
    public void close() {
        mIsImageValid = false;
    }

    private static final class BytePlane extends Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        BytePlane(byte[] data, int rowStride) {
            this.buffer = ByteBuffer.wrap(data);
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        /**
         * The buffer stays readable after the image is closed; planes of ImageReader images throw
         * IllegalStateException then.
         */
        @Override
        public java.nio.ByteBuffer getBuffer() {
            return buffer;
        }
    }
}

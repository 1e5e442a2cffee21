/*
 * Converts an ML Kit InputImage into a ByteBuffer of NV21 data: a full-size Y plane followed by
 * interleaved V and U bytes. NV21 input is handed back as is. YUV_420_888 planes are copied into a
 * new array, YV12 bytes are rearranged, and Bitmap pixels are converted from RGB. Any other format
 * throws CodedException with code 13.
 */
package app.vision;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Build;

import com.google.mlkit.vision.common.InputImage;
import com.google.android.gms.common.internal.Preconditions;
import app.error.CodedException;

import java.nio.ByteBuffer;

public final class ImageConverter {

    public static ByteBuffer convertToByteBuffer(InputImage inputImage) throws CodedException {
        int format = inputImage.getFormat();
        // NV21 buffers are returned unchanged, not copied.
        if (format == ImageFormat.NV21) {
            ByteBuffer buffer = inputImage.getByteBuffer();
            Preconditions.checkNotNull(buffer);
            return buffer;
        } else if (format == ImageFormat.YUV_420_888) {
            Image.Plane[] planes = inputImage.getPlanes();
            Preconditions.checkNotNull(planes);
            int width = inputImage.getWidth();
            int height = inputImage.getHeight();
            // Y takes width*height bytes and chroma half that again, so a 4x4 image gives 16 + 8 =
            // 24.
            byte[] nv21Data = new byte[(width * height / 4) * 2 + (width * height)];

            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();
            int originalPos = vBuffer.position();
            int originalLimit = uBuffer.limit();

            // Shifting V forward one byte and pulling U's end back one byte makes the two the same
            // length. Equal contents mean both planes view one interleaved V/U block.
            int newPos = originalPos + 1;
            vBuffer.position(newPos);
            int newLimit = originalLimit - 1;
            uBuffer.limit(newLimit);

            int uvSize = (width * height + width * height) / 4;
            // The chroma planes can be copied at once when they already interleave as V/U
            boolean needsGenericCopy = false;
            if (vBuffer.remaining() != uvSize - 2 || vBuffer.compareTo(uBuffer) != 0) {
                needsGenericCopy = true;
            }

            // Restored so the reads below start at each plane's first byte.
            vBuffer.position(originalPos);
            uBuffer.limit(originalLimit);

            Image.Plane yPlane = planes[0];
            if (needsGenericCopy) {
                copyPlane(yPlane, width, height, nv21Data, 0, 1);
                copyPlane(planes[1], width, height, nv21Data, width * height + 1, 2);
                copyPlane(planes[2], width, height, nv21Data, width * height, 2);
            } else {
                yPlane.getBuffer().get(nv21Data, 0, width * height);
                ByteBuffer uPlaneBuffer = planes[1].getBuffer();
                // One V byte goes first. U's buffer, which already alternates U and V, then fills
                // the remaining seven chroma bytes in the 4x4 case.
                planes[2].getBuffer().get(nv21Data, width * height, 1);
                uPlaneBuffer.get(nv21Data, width * height + 1, uvSize - 1);
            }
            return ByteBuffer.wrap(nv21Data);
        } else if (format == ImageFormat.YV12) {
            ByteBuffer buffer = inputImage.getByteBuffer();
            Preconditions.checkNotNull(buffer);
            buffer.rewind();
            int remaining = buffer.limit();
            // The buffer is 1.5 times the pixel count, so it splits into six quarter-size
            // sections: four for Y, then V, then U.
            int sectionSize = remaining / 6;
            ByteBuffer yuvData = ByteBuffer.allocateDirect(remaining);
            for (int i = 0; i < sectionSize * 4; i++) {
                yuvData.put(i, buffer.get(i));
            }
            int i;
            for (i = 0; i < sectionSize + sectionSize; i++) {
                // Even i reads V and odd i reads U, both at offset i/2. For a 4x4 image, i = 0, 1
                // and 2 read bytes 16, 20 and 17.
                int index = ((i % 2) * sectionSize) + (sectionSize * 4);
                yuvData.put((sectionSize * 4) + i, buffer.get((i / 2) + index));
            }
            return yuvData;
        } else if (format == -1) {
            Bitmap bitmap = inputImage.getBitmapInternal();
            Preconditions.checkNotNull(bitmap);
            // Hardware bitmaps cannot be read with getPixels, so they are first copied to
            // ARGB_8888.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable());
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            int bytesPerPixel = (int) Math.ceil(height / 2.0);
            // For a 3x3 image, chroma takes 2*2*2 = 8 bytes, one V/U pair for each even row and
            // column, plus 9 Y bytes.
            ByteBuffer yuvData = ByteBuffer.allocateDirect((bytesPerPixel * 2 * (int) Math.ceil(width / 2.0)) + (width * height));

            int uvIndex = width * height;
            int yIndex = 0;

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int pixel = pixels[y * width + x];
                    int r = (pixel >> 16) & 0xFF;
                    int g = (pixel >> 8) & 0xFF;
                    int b = pixel & 0xFF;

                    // Convert RGB pixel to YUV (NV21)
                    int y_val = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 0x10;
                    int u_val = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 0x80;
                    int v_val = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 0x80;

                    // White (255, 255, 255) gives Y 235, and U and V 128. Math.min caps only the
                    // top of the range.
                    yuvData.put(yIndex++, (byte) Math.min(255, y_val));

                    // Chroma is sampled from the top-left pixel of each 2x2 block, with V written
                    // before U as NV21 requires.
                    if (y % 2 == 0 && x % 2 == 0) {
                        yuvData.put(uvIndex++, (byte) Math.min(255, v_val));
                        yuvData.put(uvIndex++, (byte) Math.min(255, u_val));
                    }
                }
            }
            return yuvData;
        } else throw new CodedException("Unsupported image format", 13);
    }

    public static final void copyPlane(Image.Plane plane, int width, int height, byte[] output, int outputOffset, int outputStride) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int limit = buffer.limit();
        int rowStride = plane.getRowStride();
        // The row count is the buffer length divided by the row stride, rounded up, since the last
        // row may lack its padding.
        int rowCount = ((limit + rowStride) - 1) / rowStride;
        if (rowCount == 0) return;

        // A full-height plane gives width columns. For 640x480 chroma with 240 rows, height/rows
        // is 2, so there are 320 columns.
        int columnCount = width / (height / rowCount);
        int offset = 0;
        for (int row = 0; row < rowCount; row++) {
            int idx = offset;
            for (int col = 0; col < columnCount; col++) {
                output[outputOffset] = buffer.get(idx);
                outputOffset += outputStride;
                idx += plane.getPixelStride();
            }
            offset += plane.getRowStride();
        }
    }
}

/*
 * Defers a call that takes two arguments to an executor. The fields first and second are untyped
 * and are cast in run by kind: kind 0 pairs a ProcessingNode with an InputPacket, kinds 1 and 2
 * pair a ProcessingRequest with an ImageProxy or a Bitmap, and any other kind pairs a
 * TakePictureRequest with a Bitmap.
 */
package androidx.camera.core.imagecapture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

/**
 * Runs a two-argument processing task, selected by kind.
 */
public final class ProcessingTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProcessingTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ProcessingNode.e((ProcessingNode) this.first, (ProcessingNode.InputPacket) this.second);
                break;
            }
            case 1: {
                ProcessingNode.dispatchImageResult((ProcessingRequest) this.first, (ImageProxy) this.second);
                break;
            }
            case 2: {
                ProcessingNode.dispatchPostviewBitmap((ProcessingRequest) this.first, (Bitmap) this.second);
                break;
            }
            // Bitmap postviews reach ProcessingNode through kind 2 and TakePictureRequest through
            // this branch, so choosing the wrong kind fails the first cast.
            default: {
                TakePictureRequest.dispatchPostviewBitmap((TakePictureRequest) this.first, (Bitmap) this.second);
                break;
            }
        }
    }
}

package androidx.camera.core.imagecapture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

/**
 * Runs a two-argument processing task, selected by kind.
 */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public i_2(int kind, Object first, Object second) {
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
                ProcessingNode.c((ProcessingRequest) this.first, (ImageProxy) this.second);
                break;
            }
            case 2: {
                ProcessingNode.f((ProcessingRequest) this.first, (Bitmap) this.second);
                break;
            }
            default: {
                TakePictureRequest.d((TakePictureRequest) this.first, (Bitmap) this.second);
                break;
            }
        }
    }
}

/*
 * Lets a deferred capture node action run on an executor. Kind 0 treats the payload as a
 * SafeCloseImageReaderProxy for CaptureNode.safeCloseImageReader, and any other kind casts it to
 * CaptureNode$1 and passes it to that class's static a.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.SafeCloseImageReaderProxy;

/**
 * Runs a capture node task on the payload, selected by kind.
 */
public final class CaptureNodeTask implements Runnable {
    public final int kind;
    public final Object payload;

    public CaptureNodeTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CaptureNode.safeCloseImageReader((SafeCloseImageReaderProxy) this.payload);
                break;
            }
            default: {
                CaptureNode$1.a((CaptureNode$1) this.payload);
                break;
            }
        }
    }
}

/*
 * Posts a result, an error or a follow-up step of image capture as a Runnable. The fields first
 * and second are plain Objects that run casts by kind. Kinds 0 and 1 deliver a failure or a
 * saved-file result for a ProcessingRequest, kind 2 passes an InputPacket to a ProcessingNode, and
 * kind 3 passes a RequestWithCallback to a TakePictureManager. Kinds 4, 5 and anything else
 * deliver an image, a saved result or an error for a TakePictureRequest.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

/**
 * Delivers a processing result or error, selected by kind.
 */
public final class ResultOrErrorTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultOrErrorTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ProcessingNode.dispatchProcessFailure((ProcessingRequest) this.first,
                        (ImageCaptureException) this.second);
                break;
            }
            case 1: {
                ProcessingNode.dispatchSavedResult((ProcessingRequest) this.first,
                        (ImageCapture.OutputFileResults) this.second);
                break;
            }
            case 2: {
                ProcessingNode.h((ProcessingNode) this.first, (ProcessingNode.InputPacket) this.second);
                break;
            }
            case 3: {
                TakePictureManager.b((TakePictureManager) this.first, (RequestWithCallback) this.second);
                break;
            }
            case 4: {
                TakePictureRequest.dispatchImageResult((TakePictureRequest) this.first, (ImageProxy) this.second);
                break;
            }
            case 5: {
                TakePictureRequest.dispatchSavedResult((TakePictureRequest) this.first,
                        (ImageCapture.OutputFileResults) this.second);
                break;
            }
            // Any kind not matched above, negatives included, is delivered as an error, so a wrong
            // kind shows up as a ClassCastException unless second really is an
            // ImageCaptureException.
            default: {
                TakePictureRequest.dispatchError((TakePictureRequest) this.first, (ImageCaptureException) this.second);
                break;
            }
        }
    }
}

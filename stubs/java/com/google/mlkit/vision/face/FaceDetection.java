// Stand-in for com.google.mlkit.vision.face.FaceDetection (ML Kit, not served on Maven Central).
package com.google.mlkit.vision.face;

public final class FaceDetection {
    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector();
    }
}

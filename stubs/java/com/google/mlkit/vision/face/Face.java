// Stand-in for com.google.mlkit.vision.face.Face (ML Kit, not served on Maven Central): one detected face.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

/**
 * Keeps only the bounding box, unlike ML Kit's Face.
 */
public final class Face {
    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}

/*
 * Matrix and rotation helpers. mapPoints transforms a list of PointF in place through a flat x,y
 * array. degreesToQuarterTurns maps 0, 90, 180 or 270 to 0 through 3.
 */
package app.vision;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.ArrayList;

public final class ImageTransforms {
    public static void mapPoints(ArrayList points, Matrix matrix) {
        // Every element must be a PointF, or the cast throws.
        float[] coords = new float[points.size() * 2];
        for (int i = 0; i < points.size(); i++) {
            int index = i * 2;
            coords[index] = ((PointF) points.get(i)).x;
            coords[index + 1] = ((PointF) points.get(i)).y;
        }
        matrix.mapPoints(coords);
        for (int i = 0; i < points.size(); i++) {
            int index = i * 2;
            ((PointF) points.get(i)).set(coords[index], coords[index + 1]);
        }
    }

    public static int degreesToQuarterTurns(int degrees) {
        if (degrees == 0) return 0;
        if (degrees == 90) return 1;
        if (degrees == 180) return 2;
        if (degrees == 270) return 3;
        // Any other value, including 360 or -90, is rejected.
        throw new IllegalArgumentException("Invalid rotation: " + degrees);
    }
}

/*
 * Static one-line wrappers over Android calls: reading float channels from a Color by component
 * index, wrapping an Intent in a JobWorkItem, querying a ContentResolver with no selection or
 * sort, and clipping a Canvas to the area outside a rectangle.
 */
package app.callbacks;

import android.app.job.JobWorkItem;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;

public final class AndroidHelpers {

    public static float getBlue(Color color) {
        return color.getComponent(2);
    }

    public static float getAlpha(Color color) {
        // Index 3 is alpha only for a color model with three color components plus alpha, as RGB
        // has.
        return color.getComponent(3);
    }

    public static float getRed(Color color) {
        return color.getComponent(0);
    }

    public static JobWorkItem createJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }

    public static Cursor queryContent(ContentResolver resolver, Uri uri, String[] projection) {
        return resolver.query(uri, projection, null, null);
    }

    public static void clipCanvasOutside(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }
}

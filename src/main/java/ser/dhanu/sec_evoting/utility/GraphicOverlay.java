/*
 * Draws one face bounding box with an optional name banner, taking the box and label from public
 * fields that callers set before the view redraws. A label counts as a match only when it is
 * non-blank and not one of the three status strings checked in onDraw. Matches get a green box and
 * banner; anything else gets a red box.
 */
package ser.dhanu.sec_evoting.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class GraphicOverlay extends View {
    public final Paint boxPaint;
    public float scaleFactorX;
    public float scaleFactorY;
    public final Paint textPaint;
    public final Paint fillPaint;

    public String label;

    public RectF boundingBox;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        boxPaint = new Paint();
        scaleFactorX = 1.0F;
        scaleFactorY = 1.0F;
        textPaint = new Paint();
        fillPaint = new Paint();

        label = null;
        boundingBox = null;
    }



    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        if (label != null && !label.trim().isEmpty() && boundingBox != null
                && !label.equals("unknown") && !label.equals("No Face") && !label.equals("Multi Face")) {
            // Set the fill color
            fillPaint.setColor(Color.GREEN);
            fillPaint.setStyle(Paint.Style.FILL);

            // Banner is 40 px tall along the box bottom and three quarters of its width: a box
            // from left 100 to right 300 with bottom 400 fills 100,360 to 250,400.
            canvas.drawRect(boundingBox.left, boundingBox.bottom - 40, (float) (boundingBox.left + ((boundingBox.right - boundingBox.left) * 0.75)), boundingBox.bottom, fillPaint);


            // Draw the label text
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(30);
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
            // Text baseline sits 15 px above the box bottom, inside the 40 px banner.
            canvas.drawText(label, boundingBox.left + 15, boundingBox.bottom - 15, textPaint);

            boxPaint.setColor(Color.GREEN);
        } else {
            boxPaint.setColor(Color.RED);
        }

        if (boundingBox != null) {
            // Draw the rounded corner rectangle
            float cornerRadius = 16f; // Adjust the radius as needed
            boxPaint.setStrokeWidth(2);
            boxPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(boundingBox, cornerRadius, cornerRadius, boxPaint);
        }
    }
}

/*
 * Draws a translucent dark layer over the whole view with an oval hole in the centre, then
 * outlines that hole in white. The oval's size is recomputed on every draw from the current width
 * and height, so the guide follows size changes. The paints, rectangle and path are built once and
 * reused across draws.
 */
package ser.dhanu.sec_evoting.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Guide over the poll camera preview: dims everything outside a centred oval, where the voter's
 * face should be, and outlines the oval.
 */
public class OvalOverlayView extends View {
    /**
     * Black at alpha 150 of 255, so the preview stays visible behind the shade.
     */
    public final Paint shadePaint;
    public final Paint borderPaint;
    public final RectF oval;
    public final Path shade;

    public OvalOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        shadePaint = new Paint();
        shadePaint.setColor(Color.argb(150, 0, 0, 0));
        shadePaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(6F);

        // Allocated once in the constructor so that onDraw creates no objects.
        oval = new RectF();
        shade = new Path();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // The oval is 70% of the width and, at most, 60% of the height, in a 3:4 shape like a face.
        float ovalWidth = getWidth() * 0.7F;
        // For a 1080 by 1920 view the width is 756 and the height is min(1008, 1152) = 1008. On a
        // wide, short view the 60% height cap wins and the oval flattens.
        float ovalHeight = Math.min(ovalWidth * 4F / 3F, getHeight() * 0.6F);
        float centerX = getWidth() / 2F;
        float centerY = getHeight() / 2F;
        oval.set(centerX - ovalWidth / 2F, centerY - ovalHeight / 2F, centerX + ovalWidth / 2F, centerY + ovalHeight / 2F);

        // Even-odd filling leaves the oval itself clear.
        shade.reset();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(0F, 0F, getWidth(), getHeight(), Path.Direction.CW);
        shade.addOval(oval, Path.Direction.CW);
        canvas.drawPath(shade, shadePaint);
        // Drawn after the shade so the 6-pixel white stroke sits on top of the dark edge.
        canvas.drawOval(oval, borderPaint);
    }
}

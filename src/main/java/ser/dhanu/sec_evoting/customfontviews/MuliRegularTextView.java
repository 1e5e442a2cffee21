/*
 * A text view whose only constructor swaps in the Muli-Regular font loaded through TypefaceLoader.
 */
package ser.dhanu.sec_evoting.customfontviews;

import fonts.TypefaceLoader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MuliRegularTextView extends androidx.appcompat.widget.AppCompatTextView
{
    public MuliRegularTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        // Set after super so it replaces any typeface that the XML attributes applied.
        setTypeface(TypefaceLoader.load(context, "Muli-Regular.ttf"));
    }
}

/*
 * Keeps one Typeface per asset file name: the first call for a name loads it, and later calls
 * return that same object whatever context they pass. The lock makes concurrent first calls load
 * only once.
 */
package fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Loads a font file from the app's assets, once per name.
 */
public final class TypefaceLoader {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static Typeface load(Context context, String fileName) {
        synchronized (cache) {
            Typeface typeface = cache.get(fileName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), fileName);
                cache.put(fileName, typeface);
            }
            return typeface;
        }
    }
}

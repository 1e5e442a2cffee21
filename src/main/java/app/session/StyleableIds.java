/*
 * Holds two fixed arrays of attribute ids: one of this app's custom attributes and one mixing
 * platform and custom attributes. Styled-attribute lookups return values by each id's position, so
 * reordering entries would shift those indexes.
 */
package app.session;

import ser.dhanu.sec_evoting.R;

public final class StyleableIds {
    public static final int[] layoutAttrIds = new int[]{
            R.attr.hintText, R.attr.iconDrawable, R.attr.iconPosition, R.attr.searchable};
    public static final int[] themeAttrIds = new int[]{
            android.R.attr.enabled, android.R.attr.textSize, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.gravity, android.R.attr.tag,
            android.R.attr.background, android.R.attr.text, android.R.attr.hint, android.R.attr.maxLines,
            android.R.attr.lines, android.R.attr.maxLength, android.R.attr.inputType, android.R.attr.imeOptions,
            android.R.attr.textAllCaps, android.R.attr.drawableStart, android.R.attr.drawableEnd,
            R.attr.boxColor, R.attr.cornerRadius, R.attr.drawableTint, R.attr.upToToday};
}

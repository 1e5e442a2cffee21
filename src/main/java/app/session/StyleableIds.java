package app.session;

/**
 * Both arrays are final only as references, so any caller can still overwrite their elements.
 */
public final class StyleableIds {
    public static final int[] layoutAttrIds = new int[]{2130969137, 2130969147, 2130969152, 2130969183};
    public static final int[] themeAttrIds = new int[]{
            16842766, 16842901, 16842903, 16842904, 16842906, 16842927, 16842961, 16842964,
            16843087, 16843088, 16843091, 16843092, 16843104, 16843296, 16843364, 16843660, 16843666, 16843667,
            2130968649, 2130969017, 2130969125, 2130969230};
}

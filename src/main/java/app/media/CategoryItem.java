/*
 * An immutable pair set once in the constructor; toString returns the label, so views that print
 * items by toString show it.
 */
package app.media;

/**
 * A spinner row: label is what the row shows, value is the code the screen keeps.
 */
public class CategoryItem {
    public final String label;
    public final String value;

    public CategoryItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return label;
    }
}

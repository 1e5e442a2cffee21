/*
 * Callback that receives one chosen CategoryItem, label and value together.
 */
package listeners;

import app.media.CategoryItem;

public interface OnItemSelectedListener {
    void onItemSelected(CategoryItem item);
}

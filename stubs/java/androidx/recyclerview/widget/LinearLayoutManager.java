// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (not served on Maven Central): the app only
// stacks rows vertically, which the RecyclerView stand-in always does.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Orientation and reverseLayout are ignored, and rows always stack top to bottom.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}

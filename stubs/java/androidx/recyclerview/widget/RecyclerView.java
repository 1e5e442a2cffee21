// Stand-in for androidx.recyclerview.widget.RecyclerView (not served on Maven Central): a LinearLayout that
// shows one child view per adapter row. Once both an Adapter and a LayoutManager are set, and on every notify*
// call, it asks the adapter for view holders (reusing those it made before, per view type), binds each row
// and lays the rows out in the LinearLayoutManager's orientation (reversed if asked). It does not scroll.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean hasFixedSize;
    private final List<ViewHolder> boundHolders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        boundHolders.clear();
        if (adapter != null) {
            adapter.attached.add(this);
        }
        bindRows();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            setOrientation(layoutManager.layoutOrientation());
        }
        bindRows();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public boolean hasFixedSize() {
        return hasFixedSize;
    }

    /** The holder whose row view is child (a direct child of this view), or null. */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : boundHolders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    void bindRows() {
        SparseArray<ArrayDeque<ViewHolder>> pool = new SparseArray<>();
        for (ViewHolder holder : boundHolders) {
            ArrayDeque<ViewHolder> queue = pool.get(holder.itemViewType);
            if (queue == null) {
                queue = new ArrayDeque<>();
                pool.put(holder.itemViewType, queue);
            }
            queue.add(holder);
            holder.position = NO_POSITION;
        }
        boundHolders.clear();
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        boolean reversed = layoutManager.layoutReversed();
        for (int i = 0; i < count; i++) {
            int position = reversed ? count - 1 - i : i;
            int viewType = adapter.getItemViewType(position);
            ArrayDeque<ViewHolder> queue = pool.get(viewType);
            ViewHolder holder = queue != null ? queue.poll() : null;
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, viewType);
                holder.itemViewType = viewType;
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            boundHolders.add(holder);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        /** Every notify* call rebinds all rows of the RecyclerViews showing this adapter. */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(attached)) {
                view.bindRows();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position this holder is bound to, or NO_POSITION. */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
        int layoutOrientation() {
            return VERTICAL;
        }

        boolean layoutReversed() {
            return false;
        }
    }
}

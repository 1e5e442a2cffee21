package app.ui;

import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

// Convenience adapter that combines RecyclerView.Adapter with Filterable
public abstract class FilterableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

}

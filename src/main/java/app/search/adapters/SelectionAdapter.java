/*
 * Holds the candidate list and one selectedPosition. Each bind fills the row's texts and checks
 * its radio button only when the row is at selectedPosition. A tap moves selectedPosition to that
 * row, asks for every row to be redrawn so the old pick unchecks, and then tells the listener.
 */
package app.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.Candidate;
import ser.dhanu.sec_evoting.R;

/**
 * Lists the contesting candidates of one post. A tap on a row marks it as the only pick and hands
 * the candidate and its position to selectionListener.
 */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<Candidate> candidates;
    public SelectionListener selectionListener;
    /**
     * -1 means no pick yet, so no row starts checked.
     */
    public int selectedPosition = -1;

    public SelectionAdapter(Context context, ArrayList<Candidate> candidates) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller's later edits show after a data
        // change notification.
        this.candidates = candidates;
    }

    /**
     * Told of each pick.
     */
    public interface SelectionListener {
        void onSelected(Candidate candidate, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton pick;
        public final TextView name;
        public final TextView guardianName;
        public final TextView address;
        public final TextView symbol;

        public ViewHolder(View itemView) {
            super(itemView);
            pick = itemView.findViewById(R.id.candidate_pick);
            name = itemView.findViewById(R.id.candidate_name);
            guardianName = itemView.findViewById(R.id.candidate_guardian);
            address = itemView.findViewById(R.id.candidate_address);
            symbol = itemView.findViewById(R.id.candidate_symbol);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the adapter's context, and RecyclerView attaches them.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_candidate, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Candidate candidate = candidates.get(position);
        holder.name.setText(candidate.nameHn);
        holder.guardianName.setText(candidate.guardianNameHn);
        holder.address.setText(candidate.address);
        holder.symbol.setText(context.getString(R.string.ballot_symbol, candidate.symbolName));
        // Set on every bind, because a recycled view keeps the checked state of the row it showed
        // before.
        holder.pick.setChecked(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            selectedPosition = position;
            // A full refresh rebinds every row, which is how the previously picked row gets
            // unchecked.
            notifyDataSetChanged();
            // selectionListener must be set before the first tap, or this call throws; it runs
            // after the refresh has been requested.
            selectionListener.onSelected(candidate, position);
        });
    }

    @Override
    public int getItemCount() {
        return candidates.size();
    }
}

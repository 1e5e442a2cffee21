/*
 * Binds one row per entry of members, in list order, showing each pick's name, father's name,
 * address and symbol. It keeps no state beyond its three public fields. After the caller changes
 * members, RecyclerView needs a data change notification to redraw.
 */
package app.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.SelectedCandidate;
import ser.dhanu.sec_evoting.R;

/**
 * Lists the picked candidates, one row per post, for the final review. The caller fills
 * context, members and inflater before setting it on the list.
 */
public class PartyAdapter extends RecyclerView.Adapter<PartyAdapter.ViewHolder> {
    public Context context;
    public ArrayList<SelectedCandidate> members;
    public LayoutInflater inflater;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView fatherName;
        public final TextView address;
        public final TextView symbol;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.member_name);
            fatherName = itemView.findViewById(R.id.member_father);
            address = itemView.findViewById(R.id.member_address);
            symbol = itemView.findViewById(R.id.member_symbol);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflater must be set first; rows are inflated without attaching to parent, since
        // RecyclerView attaches them itself.
        return new ViewHolder(inflater.inflate(R.layout.row_party, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectedCandidate member = members.get(position);
        holder.name.setText(member.name);
        holder.fatherName.setText(member.fatherName);
        holder.address.setText(member.address);
        // The symbol is passed as the format argument of the ballot_symbol string, so the
        // surrounding wording comes from the current locale's resources.
        holder.symbol.setText(context.getString(R.string.ballot_symbol, member.symbol));
    }

    @Override
    public int getItemCount() {
        // members must be set before the list first asks for its size.
        return members.size();
    }
}

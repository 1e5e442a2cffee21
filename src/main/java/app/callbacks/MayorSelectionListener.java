/*
 * Records which candidate the user picked in the mayor list by copying the tapped Candidate into a
 * fresh SelectedCandidate on the activity.
 */
package app.callbacks;

import model.Candidate;
import app.model.SelectedCandidate;
import app.search.adapters.SelectionAdapter;
import ser.dhanu.sec_evoting.activity.MayorActivity;

public final class MayorSelectionListener implements SelectionAdapter.SelectionListener {

    public final MayorActivity activity;

    public MayorSelectionListener(MayorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(Candidate candidate, int position) {
        // A new object per tap replaces the previous selection instead of changing it.
        SelectedCandidate selected = new SelectedCandidate();
        activity.selectedCandidate = selected;
        // The serial is the 1-based list position, so position 0 becomes "1".
        selected.serial = String.valueOf(position + 1);
        activity.selectedCandidateId = candidate.id;
        activity.selectedCandidate.id = candidate.id;
        activity.selectedCandidate.name = candidate.nameHn;
        activity.selectedCandidate.fatherName = candidate.guardianNameHn;
        activity.selectedCandidate.memberType = candidate.postId;
        // The candidate id fills id, memberId and the activity's selectedCandidateId alike.
        activity.selectedCandidate.memberId = candidate.id;
        activity.selectedCandidate.address = candidate.address;
        activity.selectedCandidate.symbol = candidate.symbolName;
        activity.selectedCandidate.symbolUrl = candidate.symbolUrl;
    }
}

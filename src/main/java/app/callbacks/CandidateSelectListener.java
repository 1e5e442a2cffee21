/*
 * Records the candidate picked in the selection adapter on DuputyMayorActivity. It builds a new
 * SelectedCandidate from the Candidate's fields and stores the candidate id separately.
 */
package app.callbacks;

import app.search.adapters.SelectionAdapter;
import ser.dhanu.sec_evoting.activity.DuputyMayorActivity;
import model.Candidate;
import app.model.SelectedCandidate;

public final class CandidateSelectListener implements SelectionAdapter.SelectionListener {
    public final DuputyMayorActivity activity;

    public CandidateSelectListener(DuputyMayorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(Candidate candidate, int position) {
        SelectedCandidate selection = new SelectedCandidate();
        // The activity receives the object before its fields are set. It holds the same reference,
        // so it still sees every value assigned below.
        activity.selectedCandidate = selection;
        // The serial is one-based. Position 0 gives "1" and position 4 gives "5".
        selection.serial = String.valueOf(position + 1);
        // The same candidate.id goes into selectedCandidateId, id and memberId.
        activity.selectedCandidateId = candidate.id;
        selection.id = candidate.id;
        selection.name = candidate.nameHn;
        selection.fatherName = candidate.guardianNameHn;
        selection.memberType = candidate.postId;
        selection.memberId = candidate.id;
        selection.address = candidate.address;
        selection.symbol = candidate.symbolName;
        selection.symbolUrl = candidate.symbolUrl;
    }
}

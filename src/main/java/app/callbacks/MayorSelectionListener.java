package app.callbacks;

import model.Candidate;
import app.model.SelectedCandidate;
import app.search.adapters.SelectionAdapter;
import ser.dhanu.sec_evoting.activity.MayorActivity;

/**
 * Records the mayor candidate the user taps.
 */
public final class MayorSelectionListener implements SelectionAdapter.SelectionListener {

    public final MayorActivity activity;

    public MayorSelectionListener(MayorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(Candidate candidate, int num) {
        SelectedCandidate selected = new SelectedCandidate();
        MayorActivity activity = this.activity;
        activity.closeHandler = selected;
        selected.serial = String.valueOf(num + 1);
        activity.pendingText = candidate.id;
        activity.closeHandler.id = candidate.id;
        activity.closeHandler.name = candidate.nameHn;
        activity.closeHandler.fatherName = candidate.guardianNameHn;
        activity.closeHandler.memberType = candidate.postId;
        activity.closeHandler.memberId = candidate.id;
        activity.closeHandler.address = candidate.address;
        activity.closeHandler.symbol = candidate.symbolName;
        activity.closeHandler.symbolUrl = candidate.symbolUrl;
    }
}

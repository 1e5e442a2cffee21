package app.callbacks;

import app.model.Candidate;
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
        activity.closeHandler.name = candidate.name;
        activity.closeHandler.relation = candidate.relation;
        activity.closeHandler.gender = candidate.gender;
        activity.closeHandler.age = candidate.age;
        activity.closeHandler.ward = candidate.ward;
        activity.closeHandler.booth = candidate.booth;
    }
}

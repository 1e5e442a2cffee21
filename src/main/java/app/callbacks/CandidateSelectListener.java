package app.callbacks;

import app.search.adapters.SelectionAdapter;
import ser.dhanu.sec_evoting.activity.DuputyMayorActivity;
import app.models.Candidate;
import app.models.SelectedCandidate;

public final class CandidateSelectListener implements SelectionAdapter.SelectionListener {
    public final DuputyMayorActivity activity;

    public CandidateSelectListener(DuputyMayorActivity activity) {
        this.activity = activity;
    }

    @Override // app.search.adapters.SelectionAdapter.SelectionListener
    public final void onSelected(Candidate candidate, int i) {
        SelectedCandidate selection = new SelectedCandidate();
        DuputyMayorActivity duputyMayorActivity = this.activity;
        duputyMayorActivity.selection = selection;
        String valueOf = String.valueOf(i + 1);
        selection.position = valueOf;
        String str = candidate.id;
        duputyMayorActivity.placeholder = str;
        selection.id = str;
        selection.name = candidate.name;
        selection.relation = candidate.relation;
        selection.gender = candidate.gender;
        selection.age = candidate.age;
        selection.ward = candidate.ward;
        selection.photo = candidate.photo;
    }
}

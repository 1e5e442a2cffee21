/*
 * Closes the activity's current bottom sheet when the attached view is clicked; bottomSheetDialog
 * is read at click time, so it must be non-null then.
 */
package app.callbacks;

import android.view.View;

import ser.dhanu.sec_evoting.activity.eSearchActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final eSearchActivity activity;

    public DismissClickListener(eSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.bottomSheetDialog.dismiss();
    }
}

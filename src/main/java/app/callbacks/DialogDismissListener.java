/*
 * Listens for the dialog's dismissal and then sets the activity's bottomSheetDialog field to null,
 * whatever closed the dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import ser.dhanu.sec_evoting.activity.eSearchActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final eSearchActivity activity;

    public DialogDismissListener(eSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.bottomSheetDialog = null;
    }
}

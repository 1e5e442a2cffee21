/*
 * Dialog action that only closes the dialog through the static dismiss.
 */
package ser.dhanu.sec_evoting.activity;

import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

public final class DismissListener implements IOSDialogBuilder.ActionListener {

    @Override
    public void onAction(IOSDialogBuilder alertDialog) {
        IOSDialogBuilder.dismiss();
    }
}

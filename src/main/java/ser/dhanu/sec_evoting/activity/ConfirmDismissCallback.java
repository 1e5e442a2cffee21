/*
 * Dialog action used as a negative button that only closes the dialog through the static dismiss
 * call; the builder argument is unused.
 */
package ser.dhanu.sec_evoting.activity;

import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

public final class ConfirmDismissCallback implements IOSDialogBuilder.ActionListener {
    public ConfirmDismissCallback(){
    }
    @Override
    public void onAction(IOSDialogBuilder builder) {
        IOSDialogBuilder.dismiss();
    }
}

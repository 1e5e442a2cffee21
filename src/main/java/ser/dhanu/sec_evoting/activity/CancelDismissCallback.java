/*
 * Dialog action that only closes the shown dialog through the static dismiss call, ignoring the
 * builder passed in.
 */
package ser.dhanu.sec_evoting.activity;

import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

public final class CancelDismissCallback implements IOSDialogBuilder.ActionListener{
    public CancelDismissCallback(){
    }
    @Override
    public void onAction(IOSDialogBuilder builder) {
        IOSDialogBuilder.dismiss();
    }
}

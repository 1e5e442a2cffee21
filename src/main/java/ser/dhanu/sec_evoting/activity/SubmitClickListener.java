/*
 * Click handler for the liveness submit button: it rejects a null or empty photo path, then, only
 * when online, shows a confirm dialog whose positive action is SubmitCallback and whose negative
 * action only closes the dialog.
 */
package ser.dhanu.sec_evoting.activity;

import app.media.AppUtils;

import android.view.View;
import android.widget.Toast;


import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

public final class SubmitClickListener implements View.OnClickListener{

    /**
     * Public so SubmitCallback can reach the activity's fields through this listener.
     */
    public final LivenessActivity activity;

    public SubmitClickListener(LivenessActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.photoPath == null || activity.photoPath.isEmpty()) {
            Toast.makeText(activity.self, "Please capture voter photo !!", Toast.LENGTH_LONG).show();
            return;
        }

        // Connectivity is checked only here, before the dialog, and not again when the user
        // confirms.
        if(AppUtils.isNetworkAvailable(activity.self)){
            try {
                IOSDialogBuilder builder = new IOSDialogBuilder();
                builder.cancelable = true;
                builder.cancelOnOutsideClick = true;
                builder.context = activity;
                builder.message = "Are you sure want to submit ?";
                builder.positiveText = "Yeah, sure";
                builder.negativeText = "No Thanks";
                builder.cancelable = true;
                builder.positiveListener = new SubmitCallback(this);
                builder.negativeListener = new CancelDismissCallback();
                builder.show();
            } catch (Exception e) {
                // A failure while building or showing the dialog is rethrown unchecked.
                throw new RuntimeException(e);
            }
        }else{
            Toast.makeText(activity,"Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
        }
    }
}

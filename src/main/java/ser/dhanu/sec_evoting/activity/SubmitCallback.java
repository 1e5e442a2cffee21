/*
 * Positive action of the submit confirmation: it needs a photo path and some location, then
 * registers the voter and deletes the photo file.
 */
package ser.dhanu.sec_evoting.activity;

import android.widget.Toast;

import java.io.File;

import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

public final class SubmitCallback implements IOSDialogBuilder.ActionListener {

    private final SubmitClickListener clickListener;

    public SubmitCallback(SubmitClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void onAction(IOSDialogBuilder builder) {
        IOSDialogBuilder.dismiss();
        // Only null is rejected here, because SubmitClickListener already stopped an empty path
        // before showing the dialog.
        if(clickListener.activity.photoPath != null){
            try {
                // Location counts as missing only when both coordinates are still the empty
                // strings they start as.
                if(clickListener.activity.latitude.equalsIgnoreCase("") && clickListener.activity.longitude.equalsIgnoreCase("")){
                    Toast.makeText(clickListener.activity.self,"Please enable location !!",Toast.LENGTH_LONG).show();
                }else{
                    LivenessActivity.registerVoter(clickListener.activity);
                }
            }catch (Exception e){
                throw new RuntimeException(e);
            }
            // Runs whether or not registration started; registerVoter builds its body from
            // AppUtils data, not from this file.
            File file = new File(clickListener.activity.photoPath);
            if(file.exists()){ file.delete(); }
        }else{
            Toast.makeText(clickListener.activity.self,"Please capture photo !!",Toast.LENGTH_LONG).show();
        }
    }
}

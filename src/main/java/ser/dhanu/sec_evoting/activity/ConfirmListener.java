/*
 * Confirm action of the candidate dialog: closes the dialog, records the pick and opens the final
 * vote screen. It reads WardMemberActivity's public fields and passes each intent extra on under
 * the key that activity read it from. The pick it adds to AppUtils.selectedCandidates is removed
 * again when the ward screen is left through either back path.
 */
package ser.dhanu.sec_evoting.activity;

import app.media.AppUtils;

import android.content.Intent;
import android.widget.Toast;

import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

public final class ConfirmListener implements IOSDialogBuilder.ActionListener {

    private final WardMemberActivity activity;

    public ConfirmListener(WardMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(IOSDialogBuilder alertDialog) {
        // Dismiss is static, so the builder passed in is not used to close the dialog.
        IOSDialogBuilder.dismiss();
        // The vote step is blocked only when both coordinates are empty strings.
        if (activity.latitude.equalsIgnoreCase("") && activity.longitude.equalsIgnoreCase("")) {
            Toast.makeText(activity.context, "Please enable location !!", Toast.LENGTH_LONG).show();
        } else {
            // Pushes the current pick; going back from the next screen returns here, since this
            // activity is not finished.
            AppUtils.selectedCandidates.add(activity.selectedCandidate);
            Intent intent = new Intent(activity.getApplicationContext(), FinalVoteCastActivity.class);
            intent.putExtra("NPID", activity.npid);
            intent.putExtra("WardNo", activity.wardNo);
            intent.putExtra("BoothNo", activity.boothNo);
            intent.putExtra("lat", activity.latitude);
            intent.putExtra("lng", activity.longitude);
            intent.putExtra("EpicNo", activity.epicNo);
            intent.putExtra("TOKEN", activity.token);
            intent.putExtra("StatusCode", activity.statusCode);
            intent.putExtra("StatusMessage", activity.statusMessage);
            intent.putExtra("Similarity", activity.similarity);
            activity.startActivity(intent);
        }
    }
}

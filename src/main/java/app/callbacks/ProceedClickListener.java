/*
 * Validates the voter form in the bottom sheet when the proceed view is clicked, then hands the
 * chosen voter to LivenessActivity. Checks run in a fixed order and only the first failing one is
 * reported: mobile number, reason, age for reason 4, gender for reason 3, relative name, then the
 * OTP session token. On success it stores the mobile number, puts voter.photo into the static
 * AppUtils.referencePhotoBase64, starts LivenessActivity with the voter fields as extras and
 * closes the sheet.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;


import app.media.AppUtils;
import app.model.ResultItem;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.activity.LivenessActivity;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

public final class ProceedClickListener implements View.OnClickListener {
    public final eSearchActivity activity;
    public final ResultItem voter;


    public ProceedClickListener(eSearchActivity activity, ResultItem voter) {
        this.activity = activity;
        this.voter = voter;
    }


    @Override
    public final void onClick(View view) {

        // Any non-empty mobile text passes here; unlike the OTP step, no 10-character minimum is
        // checked.
        if (activity.mobileEditText.getText().toString().isEmpty() || activity.mobileEditText.getText().toString().equalsIgnoreCase("")) {
            activity.mobileLayout.setErrorEnabled(true);
            activity.mobileLayout.setError(activity.getString(R.string.enter_mdno));
        } else if (activity.reasonCode.equalsIgnoreCase("") || activity.reasonCode.equalsIgnoreCase("Reason for e-Voting(ई-वोटिंग के लिए कारण)")) {
            activity.reasonSpinner.setErrorEnabled(true);
            activity.reasonSpinner.setError(activity.getString(R.string.emptyreason));
        } else if (activity.reasonCode.equalsIgnoreCase("4") && Integer.parseInt(voter.age) < 80) {
            IOSDialogBuilder dialog = new IOSDialogBuilder();
            dialog.cancelable = true;
            dialog.cancelOnOutsideClick = true;
            dialog.context = activity;
            dialog.message = "You are not eligible for 80+ !!";
            dialog.show();
        } else if (activity.reasonCode.equalsIgnoreCase("3") && (voter.gender.equalsIgnoreCase("पुरुष") || voter.gender.equalsIgnoreCase("Male"))) {
            IOSDialogBuilder dialog = new IOSDialogBuilder();
            dialog.cancelable = true;
            dialog.cancelOnOutsideClick = true;
            dialog.context = activity;
            dialog.message = "You can not select this option !!";
            dialog.show();
        } else if (!activity.reasonCode.equalsIgnoreCase("4") && !activity.reasonCode.equalsIgnoreCase("8") && (activity.relativeNameEditText.getText().toString().isEmpty() || activity.relativeNameEditText.getText().toString().equalsIgnoreCase(""))) {
            activity.relativeNameLayout.setErrorEnabled(true);
            activity.relativeNameLayout.setError(activity.getString(R.string.enterrln));
        }
        else if (activity.sessionToken.equalsIgnoreCase("") || activity.sessionToken.isEmpty()) {
            IOSDialogBuilder dialog = new IOSDialogBuilder();
            dialog.cancelable = true;
            dialog.cancelOnOutsideClick = true;
            dialog.context = activity;
            dialog.message = "Session expired !!";
            dialog.show();
            // The sheet is closed after the expired-session message, so the form is not left open
            // without a token.
            activity.bottomSheetDialog.dismiss();
        } else {
            // Reached only when every check passed, so the error states on both text fields are
            // cleared.
            activity.mobileLayout.setErrorEnabled(false);
            activity.relativeNameLayout.setErrorEnabled(false);

            activity.mobileNo = activity.mobileEditText.getText().toString();
            // The photo travels through this static field rather than an intent extra, and it is
            // overwritten on every successful proceed.
            AppUtils.referencePhotoBase64 = voter.photo;

            Intent intent = new Intent(activity.getApplicationContext(), LivenessActivity.class);
            intent.putExtra("AUTO_ID", voter.autoId);
            intent.putExtra("NPID", voter.npId);
            intent.putExtra("WardNo", voter.wardNo);
            intent.putExtra("BoothNo", voter.boothNo);
            intent.putExtra("SlNoInWard", voter.slNoInWard);
            // Name and Rname join first and last parts with one space, e.g. "A" and "B" give "A
            // B".
            intent.putExtra("Name", voter.firstName + " " + voter.lastName);
            intent.putExtra("Rname", voter.relativeFirstName + " " + voter.relativeLastName);
            intent.putExtra("Rtype", voter.relationType);
            intent.putExtra("GENDER", voter.gender);
            intent.putExtra("AGE", voter.age);
            intent.putExtra("EpicNo", voter.epicNo);
            intent.putExtra("MobileNo", activity.mobileNo);
            intent.putExtra("Email", activity.email);
            // TOKEN carries the session token of the verified OTP.
            intent.putExtra("TOKEN", activity.sessionToken);
            intent.putExtra("ReasonForEVoting", activity.reasonCode);
            // The sheet is dismissed only after startActivity, so all its fields are read before
            // it closes.
            activity.startActivity(intent);
            activity.bottomSheetDialog.dismiss();
        }
    }
}

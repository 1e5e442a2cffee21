package app.callbacks;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.media.AppUtils;
import app.model.ResultItem;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.activity.LivenessActivity;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

/**
 * Checks the sheet's fields in order, and only the first failing check shows. When all checks
 * pass, it opens LivenessActivity with the voter's details.
 */
public final class ProceedClickListener implements View.OnClickListener {
    public final eSearchActivity activity;
    public final ResultItem voter;


    public ProceedClickListener(eSearchActivity activity, ResultItem voter) {
        this.activity = activity;
        this.voter = voter;
    }


    @Override
    public final void onClick(View view) {

        if (activity.relativeNameEditText.getText().toString().isEmpty() || activity.relativeNameEditText.getText().toString().equalsIgnoreCase("")) {
            activity.nameSearchLayout.setErrorEnabled(true);
            activity.nameSearchLayout.setError(activity.getString(R.string.enter_mdno));
        } else if (activity.searchQuery.equalsIgnoreCase("") || activity.searchQuery.equalsIgnoreCase("Reason for e-Voting(ई-वोटिंग के लिए कारण)")) {
            activity.relationSpinner.setErrorEnabled(true);
            activity.relationSpinner.setError(activity.getString(R.string.emptyreason));
        } else if (activity.searchQuery.equalsIgnoreCase("4") && Integer.parseInt(voter.age) < 80) {
            IOSDialogBuilder dialog = new IOSDialogBuilder();
            dialog.cancelable = true;
            dialog.cancelOnOutsideClick = true;
            new ArrayList<>(10);
            dialog.context = activity;
            dialog.message = "You are not eligible for 80+ !!";
            dialog.show();
        } else if (activity.searchQuery.equalsIgnoreCase("3") && (voter.gender.equalsIgnoreCase("पुरुष") || voter.gender.equalsIgnoreCase("Male"))) {
            IOSDialogBuilder dialog = new IOSDialogBuilder();
            dialog.cancelable = true;
            dialog.cancelOnOutsideClick = true;
            new ArrayList<>(10);
            dialog.context = activity;
            dialog.message = "You can not select this option !!";
            dialog.show();
        } else if (!activity.searchQuery.equalsIgnoreCase("4") && !activity.searchQuery.equalsIgnoreCase("8") && (activity.otpEditText.getText().toString().isEmpty() || activity.otpEditText.getText().toString().equalsIgnoreCase(""))) {
            activity.rlnLayout.setErrorEnabled(true);
            activity.rlnLayout.setError(activity.getString(R.string.enterrln));
        }
        else if (activity.regDetails.equalsIgnoreCase("") || activity.regDetails.isEmpty()) {
            IOSDialogBuilder dialog = new IOSDialogBuilder();
            dialog.cancelable = true;
            dialog.cancelOnOutsideClick = true;
            new ArrayList<>(10);
            dialog.context = activity;
            dialog.message = "Session expired !!";
            dialog.show();
            activity.bottomSheetDialog.dismiss();
        } else {
            activity.nameSearchLayout.setErrorEnabled(false);
            activity.rlnLayout.setErrorEnabled(false);

            activity.mobileNo = activity.relativeNameEditText.getText().toString();
            // This is a static field, so the value outlives this sheet.
            AppUtils.referencePhotoBase64 = voter.extraValue;

            Intent intent = new Intent(activity.getApplicationContext(), LivenessActivity.class);
            intent.putExtra("AUTO_ID", voter.autoId);
            intent.putExtra("NPID", voter.npId);
            intent.putExtra("WardNo", voter.wardNo);
            intent.putExtra("BoothNo", voter.boothNo);
            intent.putExtra("SlNoInWard", voter.slNoInWard);
            // Null parts print as "null", so "A" with a null last name gives "A null".
            intent.putExtra("Name", voter.firstName + " " + voter.lastName);
            intent.putExtra("Rname", voter.relativeFirstName + " " + voter.relativeLastName);
            intent.putExtra("Rtype", voter.relationType);
            intent.putExtra("GENDER", voter.gender);
            intent.putExtra("AGE", voter.age);
            intent.putExtra("EpicNo", voter.epicNo);
            intent.putExtra("MobileNo", activity.mobileNo);
            intent.putExtra("Email", activity.email);
            // TOKEN carries the verified session token from regDetails.
            intent.putExtra("TOKEN", activity.regDetails);
            intent.putExtra("ReasonForEVoting", activity.searchQuery);
            activity.startActivity(intent);
            activity.bottomSheetDialog.dismiss();
        }
    }
}

/*
 * Handles a view click by switching on an integer action code and casting the stored target to the
 * type that code expects. Code 0 asks the user of the deputy-mayor screen to confirm a candidate.
 * Codes 1 to 3 close a screen. Code 4 dismisses an info dialog and restarts at MainActivity in a
 * new task. Code 5 shows a date picker, and code 6 opens a search bottom sheet seeded with the
 * typed text.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.datepicker.MaterialDatePicker;


import app.dialogs.InfoDialogFragment;
import app.ui.SearchBottomSheetFragment;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.MainActivity;
import ser.dhanu.sec_evoting.activity.DuputyMayorActivity;
import ser.dhanu.sec_evoting.activity.DuputyMayorActivity.ContinueListener;
import ser.dhanu.sec_evoting.activity.DuputyMayorActivity.DismissListener;
import ser.dhanu.sec_evoting.activity.EvotingActivity;
import ser.dhanu.sec_evoting.activity.HelpActivity;
import ser.dhanu.sec_evoting.activity.VoterIdentityActivity;
import ser.dhanu.sec_evoting.edittext.PEditText;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick and is fixed at construction, so one listener always performs
     * the same action.
     */
    public final int action;
    /**
     * Must be an instance of the type cast in the chosen branch, otherwise the click throws
     * ClassCastException.
     */
    public final Object target;

    public ClickActionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                DuputyMayorActivity activity = (DuputyMayorActivity) target;
                // selectedCandidateId must not be null. With no candidate selected, a notice is
                // shown and the user cannot proceed.
                if (activity.selectedCandidateId.equalsIgnoreCase("")) {
                    IOSDialogBuilder builder = new IOSDialogBuilder();
                    builder.cancelable = true;
                    builder.cancelOnOutsideClick = true;
                    builder.context = activity;
                    builder.message = "Select candidate !!";
                    builder.show();
                } else {
                    IOSDialogBuilder builder = new IOSDialogBuilder();
                    builder.cancelable = true;
                    builder.cancelOnOutsideClick = true;
                    builder.context = activity;
                    builder.message = "Are you sure want to proceed ?";
                    builder.positiveText = "Yeah, sure";
                    builder.negativeText = "No Thanks";
                    builder.cancelable = true;
                    // Only the positive button receives the activity, so confirming is what lets
                    // the flow continue; the negative listener holds no reference to the screen.
                    builder.positiveListener = new ContinueListener(activity);
                    builder.negativeListener = new DismissListener();
                    builder.show();
                }
                return;
            }
            case 1:
                ((EvotingActivity) target).finish();
                return;
            case 2:
                ((HelpActivity) target).finish();
                return;
            case 3:
                ((VoterIdentityActivity) target).finish();
                return;
            case 4: {
                InfoDialogFragment dialog = (InfoDialogFragment) target;
                dialog.dismiss();
                Intent intent = new Intent(dialog.context, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
                // starts, so Back cannot return to the screens opened earlier.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialog.startActivity(intent);
                return;
            }
            case 5:
                ((DatePickerDialog) target).show();
                return;
            case 6: {
                PEditText editText = (PEditText) target;
                String keyword = editText.getText();
                SearchBottomSheetFragment fragment = new SearchBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", keyword);
                // The keyword is passed as typed, possibly empty, and the header is always an
                // empty string.
                bundle.putString("header", "");
                fragment.setArguments(bundle);
                // hostContext must be an AppCompatActivity so its support fragment manager can be
                // used; the sheet is added under the tag cardListBTM.
                fragment.show(((AppCompatActivity) editText.hostContext).getSupportFragmentManager(), "cardListBTM");
                return;
            }
            // Every action outside 0 to 6, negatives included, reaches this branch, so the target
            // must then be a MaterialDatePicker.
            default:
                MaterialDatePicker.c((MaterialDatePicker) target, view);
                return;
        }
    }
}

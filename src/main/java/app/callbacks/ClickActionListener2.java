/*
 * Runs one of several click actions, chosen by the mode fixed at construction, on a target whose
 * type depends on that mode. Modes 0, 1 and 3 open confirmation dialogs. Modes 1 and 3 first show
 * a "Select candidate" prompt if the activity's selectedCandidateId is empty. Mode 2 finishes an
 * activity, mode 4 validates the voter search form and starts a search, mode 5 restarts the app
 * from the splash screen and mode 6 opens a date picker. Every other value opens a search bottom
 * sheet seeded from a PEditText. Each case casts target, so a mode paired with a target of another
 * type throws ClassCastException on click.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.SessionDialogFragment;
import app.media.AppUtils;
import app.ui.SearchBottomSheetFragment;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.activity.ConfirmListener;
import ser.dhanu.sec_evoting.activity.DismissListener;
import ser.dhanu.sec_evoting.activity.FinalVoteCastActivity;
import ser.dhanu.sec_evoting.activity.MayorActivity;
import ser.dhanu.sec_evoting.activity.RegFeedbackActivity;
import ser.dhanu.sec_evoting.activity.SplashActivity;
import ser.dhanu.sec_evoting.activity.WardMemberActivity;
import ser.dhanu.sec_evoting.activity.eSearchActivity;
import ser.dhanu.sec_evoting.edittext.PEditText;

// Shared click listener; mode selects which behaviour applies to target.
public final class ClickActionListener2 implements View.OnClickListener {
    /**
     * Any value other than 0 to 6 takes the default branch, which requires target to be a
     * PEditText.
     */
    public final int mode;
    /**
     * Its runtime type must match mode: FinalVoteCastActivity for 0, MayorActivity for 1,
     * RegFeedbackActivity for 2, WardMemberActivity for 3, eSearchActivity for 4,
     * SessionDialogFragment for 5 and DatePickerDialog for 6.
     */
    public final Object target;

    public ClickActionListener2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FinalVoteCastActivity finalVoteCastActivity = (FinalVoteCastActivity) target;
                IOSDialogBuilder submitDialog = new IOSDialogBuilder();
                submitDialog.cancelable = true;
                submitDialog.cancelOnOutsideClick = true;
                submitDialog.context = finalVoteCastActivity;
                submitDialog.message = "Are you sure want to submit ?";
                submitDialog.positiveText = "Yeah, sure";
                submitDialog.negativeText = "No Thanks";
                submitDialog.cancelable = true;
                // Confirming runs the activity's ShowFragmentListener. Declining uses
                // FinalVoteCastActivity's own nested DismissListener, not the top-level one used
                // by modes 1 and 3.
                submitDialog.positiveListener = new FinalVoteCastActivity.ShowFragmentListener(finalVoteCastActivity);
                submitDialog.negativeListener = new FinalVoteCastActivity.DismissListener();
                submitDialog.show();
                return;
            // Mode 1 treats an empty selectedCandidateId as no candidate chosen and shows a plain prompt
            // instead of the confirmation.
            case 1:
                MayorActivity mayorActivity = (MayorActivity) target;
                // equalsIgnoreCase("") matches only the empty string. selectedCandidateId must be non-null
                // here.
                if (mayorActivity.selectedCandidateId.equalsIgnoreCase("")) {
                    // This prompt sets only a message, so it has no positive or negative button
                    // texts or listeners.
                    IOSDialogBuilder selectCandidateDialog = new IOSDialogBuilder();
                    selectCandidateDialog.cancelable = true;
                    selectCandidateDialog.cancelOnOutsideClick = true;
                    selectCandidateDialog.context = mayorActivity;
                    selectCandidateDialog.message = "Select candidate !!";
                    selectCandidateDialog.show();
                    return;
                }
                IOSDialogBuilder mayorConfirmDialog = new IOSDialogBuilder();
                mayorConfirmDialog.cancelable = true;
                mayorConfirmDialog.cancelOnOutsideClick = true;
                mayorConfirmDialog.context = mayorActivity;
                mayorConfirmDialog.message = "Are you sure want to proceed ?";
                mayorConfirmDialog.positiveText = "Yeah, sure";
                mayorConfirmDialog.negativeText = "No Thanks";
                mayorConfirmDialog.cancelable = true;
                // Confirming runs NavigateToDeputyListener for this MayorActivity. Declining runs
                // the shared DismissListener.
                mayorConfirmDialog.positiveListener = new MayorActivity.NavigateToDeputyListener(mayorActivity);
                mayorConfirmDialog.negativeListener = new DismissListener();
                mayorConfirmDialog.show();
                return;
            case 2:
                ((RegFeedbackActivity) target).finish();
                return;
            // Mode 3 follows the same flow as mode 1 for ward members, keyed on selectedCandidateId.
            case 3:
                WardMemberActivity wardMemberActivity = (WardMemberActivity) target;
                if (wardMemberActivity.selectedCandidateId.equalsIgnoreCase("")) {
                    IOSDialogBuilder selectCandidateDialog = new IOSDialogBuilder();
                    selectCandidateDialog.cancelable = true;
                    selectCandidateDialog.cancelOnOutsideClick = true;
                    selectCandidateDialog.context = wardMemberActivity;
                    selectCandidateDialog.message = "Select candidate !!";
                    selectCandidateDialog.show();
                    return;
                }
                IOSDialogBuilder wardMemberConfirmDialog = new IOSDialogBuilder();
                wardMemberConfirmDialog.cancelable = true;
                wardMemberConfirmDialog.cancelOnOutsideClick = true;
                wardMemberConfirmDialog.context = wardMemberActivity;
                wardMemberConfirmDialog.message = "Are you sure want to proceed ?";
                wardMemberConfirmDialog.positiveText = "Yeah, sure";
                wardMemberConfirmDialog.negativeText = "No Thanks";
                wardMemberConfirmDialog.cancelable = true;
                // Unlike mode 1, confirming here runs ConfirmListener for the WardMemberActivity.
                wardMemberConfirmDialog.positiveListener = new ConfirmListener(wardMemberActivity);
                wardMemberConfirmDialog.negativeListener = new DismissListener();
                wardMemberConfirmDialog.show();
                return;
            case 4:
                eSearchActivity searchActivity = (eSearchActivity) target;
                // A searchMode of 0 searches by EPIC number. Any other value switches to the
                // search by district, nagarpalika, ward, names and gender.
                if (searchActivity.searchMode == 0) {
                    // An empty EPIC field only turns on the error on epicLayout. No search or
                    // network check runs, and the method falls through to the final return.
                    if (searchActivity.epicEditText.getText().toString().isEmpty() || searchActivity.epicEditText.getText().toString().equalsIgnoreCase("")) {
                        searchActivity.epicLayout.setErrorEnabled(true);
                        searchActivity.epicLayout.setError(searchActivity.getString(R.string.enter_epic_number));
                    } else {
                        // A previous EPIC error is cleared before the search starts.
                        searchActivity.epicLayout.setErrorEnabled(false);
                        // The entered text is stored on the activity as searchEpicNo before
                        // searchVoterByEpic is called.
                        searchActivity.searchEpicNo = searchActivity.epicEditText.getText().toString();
                        if (AppUtils.isNetworkAvailable(searchActivity.getApplicationContext())) {
                            try {
                                searchActivity.searchVoterByEpic();
                                return;
                            } catch (Exception e) {
                                // Any exception from the search is wrapped in a RuntimeException
                                // and propagates out of onClick.
                                throw new RuntimeException(e);
                            }
                        } else {
                            // Offline: the shimmer is stopped and hidden, and a long toast is
                            // shown.
                            searchActivity.shimmerLayout.stopShimmer();
                            searchActivity.shimmerLayout.setVisibility(View.GONE);
                            Toast.makeText(searchActivity, "Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                } else {
                    // The checks run in form order and stop at the first failure, which marks only
                    // that field. Each spinner code fails if it is empty or still equals its
                    // placeholder label. For example, a chosen district with nagarpalikaCode still
                    // "Nagarpalika(नगरपालिका)" marks only nagarpalikaSpinner.
                    if (searchActivity.districtCode.equalsIgnoreCase("") || searchActivity.districtCode.equalsIgnoreCase("District(जिला)")) {
                        searchActivity.districtSpinner.setErrorEnabled(true);
                        searchActivity.districtSpinner.setError(searchActivity.getString(R.string.select_district));
                    } else if (searchActivity.nagarpalikaCode.equalsIgnoreCase("") || searchActivity.nagarpalikaCode.equalsIgnoreCase("Nagarpalika(नगरपालिका)")) {
                        searchActivity.nagarpalikaSpinner.setErrorEnabled(true);
                        searchActivity.nagarpalikaSpinner.setError(searchActivity.getString(R.string.select_nagarpalika));
                    } else if (searchActivity.wardCode.equalsIgnoreCase("") || searchActivity.wardCode.equalsIgnoreCase("Ward No(वार्ड न०)")) {
                        searchActivity.wardSpinner.setErrorEnabled(true);
                        searchActivity.wardSpinner.setError(searchActivity.getString(R.string.select_ward));
                    } else if (searchActivity.voterNameEditText.getText().toString().isEmpty() || searchActivity.voterNameEditText.getText().toString().equalsIgnoreCase("")) {
                        searchActivity.nameLayout.setErrorEnabled(true);
                        searchActivity.nameLayout.setError(searchActivity.getString(R.string.enter_voter_name));
                    } else if (searchActivity.voterAgeEditText.getText().toString().isEmpty() || searchActivity.voterAgeEditText.getText().toString().equalsIgnoreCase("")) {
                        searchActivity.ageLayout.setErrorEnabled(true);
                        searchActivity.ageLayout.setError(searchActivity.getString(R.string.enter_voter_age));
                    } else if (searchActivity.genderCode.equalsIgnoreCase("") || searchActivity.genderCode.equalsIgnoreCase("gender(लिंग)")) {
                        searchActivity.genderSpinner.setErrorEnabled(true);
                        searchActivity.genderSpinner.setError(searchActivity.getString(R.string.select_gender));
                    } else {
                        // When every field passes, only the name and age error states are switched
                        // off. The spinner error flags are not touched in this branch.
                        searchActivity.nameLayout.setErrorEnabled(false);
                        searchActivity.ageLayout.setErrorEnabled(false);
                        // voterName and voterAge are copied to the activity as raw strings before
                        // searchVoterByName runs.
                        searchActivity.voterName = searchActivity.voterNameEditText.getText().toString();
                        searchActivity.voterAge = searchActivity.voterAgeEditText.getText().toString();
                        if (AppUtils.isNetworkAvailable(searchActivity.getApplicationContext())) {
                            try {
                                searchActivity.searchVoterByName();
                                return;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            searchActivity.shimmerLayout.stopShimmer();
                            searchActivity.shimmerLayout.setVisibility(View.GONE);
                            Toast.makeText(searchActivity, "Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                // This is reached after any validation failure, with the error already shown on
                // its field.
                return;
            // Mode 5 restarts from the splash screen. CLEAR_TASK needs NEW_TASK.
            case 5:
                SessionDialogFragment sessionDialogFragment = (SessionDialogFragment) target;
                // The dialog is dismissed before its context is used to build the restart intent.
                sessionDialogFragment.dismiss();
                Intent intent = new Intent(sessionDialogFragment.context, SplashActivity.class);
                // CLEAR_TOP together with CLEAR_TASK and NEW_TASK starts SplashActivity in a fresh
                // task. Any activities in the old task are removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sessionDialogFragment.startActivity(intent);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached. Otherwise the host activity is finished after the splash screen is
                // launched.
                sessionDialogFragment.requireActivity().finish();
                return;
            case 6:
                ((DatePickerDialog) target).show();
                return;
            default:
                // The PEditText's current text becomes the "keyword" argument, and "header" is
                // passed as an empty string.
                PEditText pEditText = (PEditText) target;
                String text = pEditText.getText();
                SearchBottomSheetFragment searchBottomSheetFragment = new SearchBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", text);
                bundle.putString("header", "");
                searchBottomSheetFragment.setArguments(bundle);
                // hostContext must be an AppCompatActivity, or this cast throws. The sheet is
                // shown on that activity's support fragment manager under the tag "cardListBTM".
                searchBottomSheetFragment.show(((AppCompatActivity) pEditText.hostContext).getSupportFragmentManager(), "cardListBTM");
                return;
        }
    }
}

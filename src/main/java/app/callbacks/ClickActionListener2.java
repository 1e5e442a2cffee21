package app.callbacks;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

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
import ser.dhanu.sec_evoting.filledboxspinner.FilledBoxSpinner;

// Shared click listener; mode selects which behaviour applies to target.
public final class ClickActionListener2 implements View.OnClickListener {
    /**
     * Every case casts target to a different type, so mode and target must be paired at
     * construction or the cast throws.
     */
    public final int mode;
    public final Object target;

    public ClickActionListener2(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.mode) {
            // Mode 0 confirms before final submission. Only the positive button moves on, through
            // ShowFragmentListener.
            case 0:
                int i = FinalVoteCastActivity.DEFAULT_CODE;
                FinalVoteCastActivity finalVoteCastActivity = (FinalVoteCastActivity) obj;
                IOSDialogBuilder iOSDialogBuilder = new IOSDialogBuilder();
                iOSDialogBuilder.cancelable = true;
                iOSDialogBuilder.cancelOnOutsideClick = true;
                new ArrayList<>(10);
                iOSDialogBuilder.context = finalVoteCastActivity;
                iOSDialogBuilder.message = "Are you sure want to submit ?";
                iOSDialogBuilder.positiveText = "Yeah, sure";
                iOSDialogBuilder.negativeText = "No Thanks";
                iOSDialogBuilder.cancelable = true;
                iOSDialogBuilder.positiveListener = new FinalVoteCastActivity.ShowFragmentListener(finalVoteCastActivity);
                iOSDialogBuilder.negativeListener = new FinalVoteCastActivity.DismissListener();
                iOSDialogBuilder.show();
                return;
            // Mode 1 treats an empty pendingText as no candidate chosen and shows a plain prompt
            // instead of the confirmation.
            case 1:
                MayorActivity mayorActivity = (MayorActivity) obj;
                // equalsIgnoreCase("") matches only the empty string. pendingText must be non-null
                // here.
                if (mayorActivity.pendingText.equalsIgnoreCase("")) {
                    IOSDialogBuilder iOSDialogBuilder3 = new IOSDialogBuilder();
                    iOSDialogBuilder3.cancelable = true;
                    iOSDialogBuilder3.cancelOnOutsideClick = true;
                    new ArrayList<>(10);
                    iOSDialogBuilder3.context = mayorActivity;
                    iOSDialogBuilder3.message = "Select candidate !!";
                    iOSDialogBuilder3.show();
                    return;
                }
                IOSDialogBuilder iOSDialogBuilder5 = new IOSDialogBuilder();
                iOSDialogBuilder5.cancelable = true;
                iOSDialogBuilder5.cancelOnOutsideClick = true;
                new ArrayList<>(10);
                iOSDialogBuilder5.context = mayorActivity;
                iOSDialogBuilder5.message = "Are you sure want to proceed ?";
                iOSDialogBuilder5.positiveText = "Yeah, sure";
                iOSDialogBuilder5.negativeText = "No Thanks";
                iOSDialogBuilder5.cancelable = true;
                iOSDialogBuilder5.positiveListener = new MayorActivity.NavigateToDeputyListener(mayorActivity);
                iOSDialogBuilder5.negativeListener = new DismissListener();
                iOSDialogBuilder5.show();
                return;
            case 2:
                int i2 = RegFeedbackActivity.NONE;
                ((RegFeedbackActivity) obj).finish();
                return;
            // Mode 3 follows the same flow as mode 1 for ward members, keyed on filterText.
            case 3:
                WardMemberActivity wardMemberActivity = (WardMemberActivity) obj;
                if (wardMemberActivity.filterText.equalsIgnoreCase("")) {
                    IOSDialogBuilder iOSDialogBuilder7 = new IOSDialogBuilder();
                    iOSDialogBuilder7.cancelable = true;
                    iOSDialogBuilder7.cancelOnOutsideClick = true;
                    new ArrayList<>(10);
                    iOSDialogBuilder7.context = wardMemberActivity;
                    iOSDialogBuilder7.message = "Select candidate !!";
                    iOSDialogBuilder7.show();
                    return;
                }
                IOSDialogBuilder iOSDialogBuilder9 = new IOSDialogBuilder();
                iOSDialogBuilder9.cancelable = true;
                iOSDialogBuilder9.cancelOnOutsideClick = true;
                new ArrayList<>(10);
                iOSDialogBuilder9.context = wardMemberActivity;
                iOSDialogBuilder9.message = "Are you sure want to proceed ?";
                iOSDialogBuilder9.positiveText = "Yeah, sure";
                iOSDialogBuilder9.negativeText = "No Thanks";
                iOSDialogBuilder9.cancelable = true;
                iOSDialogBuilder9.positiveListener = new ConfirmListener(wardMemberActivity);
                iOSDialogBuilder9.negativeListener = new DismissListener();
                iOSDialogBuilder9.show();
                return;
            case 4:
                eSearchActivity eSearchActivity = (eSearchActivity) obj;
                // A searchMode of 0 searches by EPIC number. Any other value switches to the
                // search by district, nagarpalika, ward, names and gender.
                int i3 = eSearchActivity.searchMode;
                if (i3 == 0) {
                    // Both tests check for an empty string only, so whitespace-only input is
                    // accepted and searched.
                    if (eSearchActivity.epicEditText.getText().toString().isEmpty() || eSearchActivity.epicEditText.getText().toString().equalsIgnoreCase("")) {
                        TextInputLayout textInputLayout = eSearchActivity.epicLayout;
                        textInputLayout.setErrorEnabled(true);
                        textInputLayout.setError(eSearchActivity.getString(R.string.enter_epic_number));
                    } else {
                        TextInputLayout textInputLayout2 = eSearchActivity.epicLayout;
                        textInputLayout2.setErrorEnabled(false);
                        eSearchActivity.searchEpicNo = eSearchActivity.epicEditText.getText().toString();
                        if (AppUtils.isNetworkAvailable(eSearchActivity.getApplicationContext())) {
                            try {
                                eSearchActivity.searchVoterByEpic();
                                return;
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                        } else {
                            // Offline: the shimmer is stopped and hidden, and a toast is shown
                            // with duration 1, LENGTH_LONG.
                            eSearchActivity.shimmerLayout.stopShimmer();
                            eSearchActivity.shimmerLayout.setVisibility(8);
                            Toast.makeText(eSearchActivity, "Sorry! You are unable to connect Internet.", 1).show();
                            return;
                        }
                    }
                } else {
                    // Fields are checked in order, and only the first missing one gets an error.
                    // The literal placeholder labels count as unselected, just like empty codes.
                    if (eSearchActivity.districtCode.equalsIgnoreCase("") || eSearchActivity.districtCode.equalsIgnoreCase("District(जिला)")) {
                        FilledBoxSpinner textInputLayout3 = eSearchActivity.districtSpinner;
                        textInputLayout3.setErrorEnabled(true);
                        textInputLayout3.setError(eSearchActivity.getString(R.string.select_district));
                    } else if (eSearchActivity.nagarpalikaCode.equalsIgnoreCase("") || eSearchActivity.nagarpalikaCode.equalsIgnoreCase("Nagarpalika(नगरपालिका)")) {
                        FilledBoxSpinner textInputLayout4 = eSearchActivity.nagarpalikaSpinner;
                        textInputLayout4.setErrorEnabled(true);
                        textInputLayout4.setError(eSearchActivity.getString(R.string.select_nagarpalika));
                    } else if (eSearchActivity.wardCode.equalsIgnoreCase("") || eSearchActivity.wardCode.equalsIgnoreCase("Ward No(वार्ड न०)")) {
                        FilledBoxSpinner textInputLayout5 = eSearchActivity.wardSpinner;
                        textInputLayout5.setErrorEnabled(true);
                        textInputLayout5.setError(eSearchActivity.getString(R.string.select_ward));
                    } else if (eSearchActivity.voterNameEditText.getText().toString().isEmpty() || eSearchActivity.voterNameEditText.getText().toString().equalsIgnoreCase("")) {
                        TextInputLayout textInputLayout6 = eSearchActivity.nameLayout;
                        textInputLayout6.setErrorEnabled(true);
                        textInputLayout6.setError(eSearchActivity.getString(R.string.enter_voter_name));
                    } else if (eSearchActivity.voterAgeEditText.getText().toString().isEmpty() || eSearchActivity.voterAgeEditText.getText().toString().equalsIgnoreCase("")) {
                        TextInputLayout textInputLayout7 = eSearchActivity.ageLayout;
                        textInputLayout7.setErrorEnabled(true);
                        textInputLayout7.setError(eSearchActivity.getString(R.string.enter_voter_age));
                    } else if (eSearchActivity.genderCode.equalsIgnoreCase("") || eSearchActivity.genderCode.equalsIgnoreCase("gender(लिंग)")) {
                        FilledBoxSpinner textInputLayout8 = eSearchActivity.genderSpinner;
                        textInputLayout8.setErrorEnabled(true);
                        textInputLayout8.setError(eSearchActivity.getString(R.string.select_gender));
                    } else {
                        // Errors are cleared only on the two text layouts. A spinner error set on
                        // an earlier click stays visible.
                        TextInputLayout textInputLayout9 = eSearchActivity.nameLayout;
                        textInputLayout9.setErrorEnabled(false);
                        TextInputLayout textInputLayout10 = eSearchActivity.ageLayout;
                        textInputLayout10.setErrorEnabled(false);
                        eSearchActivity.voterName = eSearchActivity.voterNameEditText.getText().toString();
                        eSearchActivity.voterAge = eSearchActivity.voterAgeEditText.getText().toString();
                        if (AppUtils.isNetworkAvailable(eSearchActivity.getApplicationContext())) {
                            try {
                                eSearchActivity.searchVoterByName();
                                return;
                            } catch (Exception e2) {
                                throw new RuntimeException(e2);
                            }
                        } else {
                            eSearchActivity.shimmerLayout.stopShimmer();
                            eSearchActivity.shimmerLayout.setVisibility(8);
                            Toast.makeText(eSearchActivity, "Sorry! You are unable to connect Internet.", 1).show();
                            return;
                        }
                    }
                }
                return;
            // Mode 5 restarts from the splash screen. 67108864 is FLAG_ACTIVITY_CLEAR_TOP,
            // 32768 is FLAG_ACTIVITY_CLEAR_TASK and 268435456 is FLAG_ACTIVITY_NEW_TASK, which
            // CLEAR_TASK needs.
            case 5:
                SessionDialogFragment sessionDialogFragment = (SessionDialogFragment) obj;
                sessionDialogFragment.dismiss();
                Intent intent = new Intent(sessionDialogFragment.context, SplashActivity.class);
                intent.addFlags(67108864);
                intent.addFlags(32768);
                intent.addFlags(268435456);
                sessionDialogFragment.startActivity(intent);
                // The host activity is finished too, so back does not return to it.
                sessionDialogFragment.requireActivity().finish();
                return;
            // Mode 6 only shows the already built DatePickerDialog held as target.
            case 6:
                int i4 = PEditText.CODE;
                ((DatePickerDialog) obj).show();
                return;
            // The default mode opens the search sheet seeded with the field's current text and a
            // blank header. The field's activity must be an AppCompatActivity for the fragment
            // manager cast.
            default:
                int i5 = PEditText.CODE;
                PEditText pEditText = (PEditText) obj;
                String text = pEditText.getText();
                SearchBottomSheetFragment searchBottomSheetFragment = new SearchBottomSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putString("keyword", text);
                bundle.putString("header", "");
                searchBottomSheetFragment.setArguments(bundle);
                searchBottomSheetFragment.show(((AppCompatActivity) pEditText.hostContext).getSupportFragmentManager(), "cardListBTM");
                return;
        }
    }
}

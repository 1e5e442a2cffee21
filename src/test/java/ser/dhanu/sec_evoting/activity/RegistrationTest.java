/*
 * Drives the e-voting registration screens end to end under Robolectric, with ApiStub answering
 * the network calls; it is started in setUp and stopped in tearDown. Each test builds the
 * activities it needs, fills views directly, clicks, and uses ApiStub.waitFor for asynchronous
 * results before asserting, while idle() flushes posted main-looper work. Static state in
 * AppUtils, IOSDialogBuilder and IOSDialogView is reset before every test because the activities
 * write photos, the certificate and the last dialog there. The helpers build on each other:
 * sheetFor uses search to open a voter's bottom sheet, and capture and verify continue from
 * liveness through the photo check that submit needs.
 */
package ser.dhanu.sec_evoting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.camera.core.StandInCamera;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import app.media.AppUtils;
import app.ui.SearchBottomSheetFragment;
import ser.dhanu.sec_evoting.ApiStub;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogView;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.edittext.PEditText;
import ser.dhanu.sec_evoting.filledboxspinner.FilledBoxSpinner;

/** Registration against the API stand-in: search, voter sheet, liveness + camera, register, status, PEditText. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * A fresh instance per test, also used directly to read an issued OTP, get a token, or call
     * endpoints the way the app would.
     */
    private ApiStub stub;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.start();
        // These statics outlive each activity, so without the reset a test reading them, such as
        // the certificate check, would see the previous test's value.
        AppUtils.certificateBase64 = AppUtils.referencePhotoBase64 = AppUtils.capturedPhotoBase64 = "";
        IOSDialogBuilder.currentView = null;
        // dialog() reads dialogConfig, so a leftover config would make a wait on dialog() != null
        // pass at once with an old message.
        IOSDialogView.dialogConfig = null;
    }

    @After
    public void tearDown() {
        stub.stop();
        // Reset after every test so that capture() starts again with no camera bound.
        StandInCamera.reset();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted UI work such as popups, dismissals
        // and fragment commits is done before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialog() {
        // The message of the most recent dialog, or null when none has been shown since setUp.
        return IOSDialogView.dialogConfig == null ? null : IOSDialogView.dialogConfig.message;
    }

    private static void confirm() {
        // Acts as a tap on the positive button; if no dialog was shown, dialogConfig is null and
        // the test fails with a NullPointerException.
        IOSDialogView.dialogConfig.positiveListener.onAction(IOSDialogView.dialogConfig);
    }

    /** Opens the spinner's list by a tap and taps the row with the label. */
    private static void pick(FilledBoxSpinner spinner, String label) {
        // The click has to open the popup first, because getLatestListPopupWindow below refers to
        // the popup this click showed.
        spinner.autoCompleteTextView.performClick();
        idle();
        assertTrue(spinner.autoCompleteTextView.isPopupShowing());
        ListAdapter rows = spinner.autoCompleteTextView.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Matches the adapter item's toString, so labels must be given exactly, including the
            // bracketed Hindi text.
            if (rows.getItem(i).toString().equals(label)) {
                // Clicks through the popup so the spinner's item listener fires as it would on a
                // user tap, instead of setting the text directly.
                ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    private eSearchActivity search() throws Exception {
        eSearchActivity a = Robolectric.buildActivity(eSearchActivity.class).setup().get();
        // Districts arrive asynchronously after setup, so pick() before the adapter exists would
        // find no rows.
        ApiStub.waitFor(() -> a.districtSpinner.autoCompleteTextView.getAdapter() != null);
        return a;
    }

    private eSearchActivity sheetFor(String epic) throws Exception {
        eSearchActivity a = search();
        // EPIC search is the default mode, as the first error in the name-search test shows, so no
        // radio button needs setting.
        a.epicEditText.setText(epic);
        a.findViewById(R.id.search_button).performClick();
        ApiStub.waitFor(() -> a.resultsLayout.getChildCount() > 0);
        // Tapping the first result opens bottomSheetDialog, which most of the tests below work
        // inside.
        a.resultsLayout.getChildAt(0).performClick();
        return a;
    }

    @Test
    public void searchByEpicShowsTheVoterSheet() throws Exception {
        eSearchActivity a = sheetFor("ABC1234567");
        String shown = ((TextView) a.bottomSheetDialog.findViewById(R.id.sheet_voter)).getText().toString();
        // The sheet text starts with the voter's name and contains the EPIC number.
        assertTrue(shown, shown.startsWith("Ravi Kumar") && shown.contains("ABC1234567"));
    }

    @Test
    public void searchByNameChecksEachFieldInOrderThenFindsTheVoter() throws Exception {
        eSearchActivity a = search();
        View searchButton = a.findViewById(R.id.search_button);
        // Each click shows only the first failing field's error, so fields are filled one at a
        // time in the order the activity checks them: EPIC, then in name mode the district, name,
        // age and gender.
        searchButton.performClick();
        assertEquals("Enter EPIC number", a.epicLayout.getError());
        ((RadioButton) a.findViewById(R.id.search_by_name)).setChecked(true);
        searchButton.performClick();
        assertEquals("Select district", a.districtSpinner.textInputLayout.getError());
        pick(a.districtSpinner, "Patna");
        // The nagarpalika list loads only after a district is chosen, and the ward list only after
        // a nagarpalika, hence a wait before each pick.
        ApiStub.waitFor(() -> a.nagarpalikaSpinner.autoCompleteTextView.getAdapter() != null);
        pick(a.nagarpalikaSpinner, "Patna Nagar Nigam");
        ApiStub.waitFor(() -> a.wardSpinner.autoCompleteTextView.getAdapter() != null);
        pick(a.wardSpinner, "2");
        searchButton.performClick();
        assertEquals("Enter voter name", a.nameLayout.getError());
        a.voterNameEditText.setText("ravi");
        searchButton.performClick();
        assertEquals("Enter voter age", a.ageLayout.getError());
        a.voterAgeEditText.setText("45");
        searchButton.performClick();
        assertEquals("Select gender", a.genderSpinner.textInputLayout.getError());
        pick(a.genderSpinner, "Male(पुरुष)");
        searchButton.performClick();
        ApiStub.waitFor(() -> a.resultsLayout.getChildCount() > 0);
        a.resultsLayout.getChildAt(0).performClick();
        assertTrue(((TextView) a.bottomSheetDialog.findViewById(R.id.sheet_voter)).getText().toString().contains("ABC1234567"));
    }

    @Test
    public void outboxOtpVerifiesTheMobileThenProceedOpensLiveness() throws Exception {
        eSearchActivity a = sheetFor("ABC1234567");
        // Five digits fail the mobile check, while ten digits, set below, pass it.
        a.mobileEditText.setText("98765");
        a.sendOtpButton.performClick();
        assertEquals("Enter valid mobile number", a.mobileLayout.getError());
        a.mobileEditText.setText("9876543210");
        a.sendOtpButton.performClick();
        ApiStub.waitFor(() -> a.otpFormLayout.getVisibility() == View.VISIBLE);
        // The OTP the API issued for this number, read back so that both a wrong and the right
        // code can be tried.
        String otp = stub.lastOtp("9876543210");
        // Enters a code that always differs from the issued one, whatever its value.
        a.otpEditText.setText(otp.equals("000000") ? "111111" : "000000");
        View verify = a.bottomSheetDialog.findViewById(R.id.verify_otp);
        verify.performClick();
        ApiStub.waitFor(() -> dialog() != null);
        assertEquals("Invalid OTP", dialog());
        // A failed verify leaves the session token empty.
        assertEquals("", a.sessionToken);
        a.otpEditText.setText(otp);
        verify.performClick();
        // The correct OTP reveals the registration form and stores a non-empty token, which
        // proceed later passes on as the TOKEN extra.
        ApiStub.waitFor(() -> a.regFormLayout.getVisibility() == View.VISIBLE);
        assertFalse(a.sessionToken.isEmpty());
        pick(a.reasonSpinner, "Migrant voter(प्रवासी मतदाता)");
        a.relativeNameEditText.setText("Mohan Kumar");
        a.bottomSheetDialog.findViewById(R.id.proceed).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(LivenessActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9001", started.getStringExtra("AUTO_ID"));
        assertEquals("Ravi Kumar", started.getStringExtra("Name"));
        assertEquals(a.sessionToken, started.getStringExtra("TOKEN"));
        // The migrant option is sent as reason 1.
        assertEquals("1", started.getStringExtra("ReasonForEVoting"));
        // Proceed also stores the voter's reference photo for the later face check.
        assertFalse(AppUtils.referencePhotoBase64.isEmpty());
    }

    @Test
    public void proceedChecksItsRulesInOrder() throws Exception {
        eSearchActivity a = sheetFor("ABC1234567");
        View proceed = a.bottomSheetDialog.findViewById(R.id.proceed);
        // Proceed checks, in order: mobile number, reason chosen, whether the reason is allowed,
        // relative name, and finally the session.
        proceed.performClick();
        assertEquals("Enter valid mobile number", a.mobileLayout.getError());
        a.mobileEditText.setText("9876543210");
        proceed.performClick();
        assertEquals("Select reason for e-Voting", a.reasonSpinner.textInputLayout.getError());
        pick(a.reasonSpinner, "Senior citizen 80+(80+ वरिष्ठ नागरिक)");
        proceed.performClick();
        // Refused reasons show a dialog rather than a field error, and a new pick clears the way
        // to the next check.
        assertEquals("You are not eligible for 80+ !!", dialog());
        pick(a.reasonSpinner, "Pregnant woman(गर्भवती महिला)");
        proceed.performClick();
        assertEquals("You can not select this option !!", dialog());
        pick(a.reasonSpinner, "Migrant voter(प्रवासी मतदाता)");
        proceed.performClick();
        assertEquals("Enter relative name", a.relativeNameLayout.getError());
        a.relativeNameEditText.setText("Mohan Kumar");
        proceed.performClick();
        // No OTP was verified in this test, so the token is empty and proceed reports the session
        // as expired.
        assertEquals("Session expired !!", dialog());
        // The sheet is dismissed by posted work, so the looper must run before bottomSheetDialog
        // reads as null.
        idle();
        assertNull(a.bottomSheetDialog);
    }

    private static void pickFile(eSearchActivity a, File file) {
        a.bottomSheetDialog.findViewById(R.id.pick_pdf).performClick();
        // Takes the picker intent that the PDF button started and answers it with RESULT_OK and
        // the file's Uri, as if the user had chosen that file.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void onlyAPdfIsTakenAsTheCertificate() throws Exception {
        eSearchActivity a = sheetFor("ABC1234567");
        File dir = Files.createTempDirectory("picked").toFile();
        File text = new File(dir, "certificate.txt");
        // Both files hold the same bytes, so only the name decides; ".Pdf" being accepted shows
        // the extension is compared without regard to case.
        File pdf = new File(dir, "certificate.Pdf");
        byte[] bytes = "%PDF-1.4 certificate".getBytes();
        Files.write(text.toPath(), bytes);
        Files.write(pdf.toPath(), bytes);
        pickFile(a, text);
        // The rejected pick leaves both the shown file name and the stored certificate empty.
        assertEquals("File must be in '.pdf' format !!", ShadowToast.getTextOfLatestToast());
        assertEquals("", a.fileNameText.getText().toString());
        assertEquals("", AppUtils.certificateBase64);
        pickFile(a, pdf);
        assertEquals("certificate.Pdf", a.fileNameText.getText().toString());
        // The stored certificate is the file's bytes in Base64, and the MIME decoder tolerates any
        // line breaks in that text.
        assertTrue(Arrays.equals(bytes, java.util.Base64.getMimeDecoder().decode(AppUtils.certificateBase64)));
        // The next voter's sheet starts without it.
        a.resultsLayout.getChildAt(0).performClick();
        assertEquals("", AppUtils.certificateBase64);
    }

    /** LivenessActivity as ProceedClickListener opens it for voter ABC1234567, with a location fix. */
    private LivenessActivity liveness() throws Exception {
        // Gets a token as a verified OTP would and takes the reference photo from a search result,
        // so the liveness screen can be opened without the search screen.
        String token = stub.token("voter", "ABC1234567", "9876543210");
        JSONObject row = stub.post("voter/search-epic", new JSONObject().put("EpicNo", "ABC1234567"))
                .getJSONObject(0).getJSONArray("data").getJSONObject(0);
        AppUtils.referencePhotoBase64 = row.getString("Photo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivenessActivity.class);
        // The same extras the proceed test saw for this voter, including the TOKEN and reason 1.
        String[][] extras = {{"AUTO_ID", "9001"}, {"NPID", "101"}, {"WardNo", "2"}, {"BoothNo", "14"}, {"SlNoInWard", "123.0"},
                {"Name", "Ravi Kumar"}, {"Rname", "Mohan Kumar"}, {"Rtype", "F"}, {"GENDER", "Male"}, {"AGE", "45"},
                {"EpicNo", "ABC1234567"}, {"MobileNo", "9876543210"}, {"Email", ""}, {"TOKEN", token}, {"ReasonForEVoting", "1"}};
        for (String[] e : extras) intent.putExtra(e[0], e[1]);
        // Granted before the activity is built, so the location fix simulated below reaches it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LivenessActivity l = Robolectric.buildActivity(LivenessActivity.class, intent).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.6);
        fix.setLongitude(85.1);
        fix.setTime(System.currentTimeMillis());
        shadowOf(l.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
        // Latitude is kept as a String, so the simulated fix is compared in its text form.
        assertEquals("25.6", l.latitude);
        return l;
    }

    /** Opens the camera from the liveness screen, captures, and hands the result back. */
    private CameraActivity capture(LivenessActivity l) throws Exception {
        // The camera is opened for a result, and the intent it carries is replayed into a real
        // CameraActivity.
        l.cameraIcon.performClick();
        Intent started = shadowOf(l).getNextStartedActivityForResult().intent;
        CameraActivity cam = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        // Without the camera permission nothing is bound; the grant binds the camera.
        assertFalse(StandInCamera.deliverFrame());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric shows no permission prompt, so the grant is delivered by calling the
        // callback directly, after granting the permission in the shadow application.
        cam.onRequestPermissionsResult(10, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        cam.captureButton.performClick();
        // Capture finishes the activity asynchronously; its result code and intent are then handed
        // to the liveness screen as onActivityResult would receive them.
        ApiStub.waitFor(cam::isFinishing);
        shadowOf(l).receiveResult(started, shadowOf(cam).getResultCode(), shadowOf(cam).getResultIntent());
        return cam;
    }

    private static void verify(LivenessActivity l) {
        // After a capture this button reads "Verify Photo", and tapping it asks for confirmation,
        // which confirm() accepts.
        l.captureButton.performClick();
        assertEquals("Are you sure want to verify ?", dialog());
        confirm();
    }

    @Test
    public void cameraCapturesWithOneFace() throws Exception {
        LivenessActivity l = liveness();
        CameraActivity cam = capture(l);
        assertEquals("Face Detected", cam.statusText.getText().toString());
        // The photo is written to photoPath and also kept as Base64 in AppUtils.
        assertTrue(new File(l.photoPath).exists());
        assertFalse(AppUtils.capturedPhotoBase64.isEmpty());
        assertEquals("Verify Photo", l.captureButton.getText().toString());
    }

    @Test
    public void theFifthVerifyShowsTheAttemptLimit() throws Exception {
        LivenessActivity l = liveness();
        capture(l);
        // Four attempts are counted as already used, so this verify is the fifth and reaches the
        // limit.
        l.attemptCount = 4;
        verify(l);
        assertEquals("FRS attempt over. Try next time !", l.attemptText.getText().toString());
        // Once attempts are over, the action buttons are hidden.
        assertEquals(View.GONE, l.actionLayout.getVisibility());
    }

    @Test
    public void submitRegistersAndTheSessionDialogReturnsToSplash() throws Exception {
        LivenessActivity l = liveness();
        capture(l);
        verify(l);
        // Submit becomes visible only after the face check has returned.
        ApiStub.waitFor(() -> l.submitButton.getVisibility() == View.VISIBLE);
        Settings.Secure.putString(l.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d2a1b2c3d4");
        l.submitButton.performClick();
        assertEquals("Are you sure want to submit ?", dialog());
        confirm();
        // The session dialog is a fragment tagged "Robin"; waitFor sees it once it is added, and
        // idle() then lets its view exist before it is read.
        ApiStub.waitFor(() -> l.getSupportFragmentManager().findFragmentByTag("Robin") != null);
        idle();
        Fragment session = l.getSupportFragmentManager().findFragmentByTag("Robin");
        assertTrue(((TextView) session.getView().findViewById(R.id.session_message)).getText().toString().startsWith("Registration successful"));
        // A successful registration clears the captured photo.
        assertEquals("", AppUtils.capturedPhotoBase64);
        session.getView().findViewById(R.id.session_ok).performClick();
        Intent splash = shadowOf(l).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask keeps only the two flags, so the test needs both NEW_TASK and CLEAR_TASK set,
        // which empties the back stack, and ignores any other flags.
        assertEquals(newTask, splash.getFlags() & newTask);
        assertTrue(l.isFinishing());
        // The registration just submitted is read back through a new status screen and shows as
        // Pending in the status_other colour.
        RegStatusActivity s = Robolectric.buildActivity(RegStatusActivity.class).setup().get();
        s.epicEditText.setText("ABC1234567");
        s.findViewById(R.id.check_status).performClick();
        ApiStub.waitFor(() -> s.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Ravi Kumar", s.nameView.getText().toString());
        assertEquals("Pending", s.stateView.getText().toString());
        assertEquals(s.getColor(R.color.status_other), s.stateView.getCurrentTextColor());
    }

    @Test
    public void submitWithoutLocationIsRefused() throws Exception {
        LivenessActivity l = liveness();
        capture(l);
        verify(l);
        ApiStub.waitFor(() -> l.submitButton.getVisibility() == View.VISIBLE);
        // Clearing the location after verify makes the location check the one that fails on
        // submit.
        l.latitude = l.longitude = "";
        l.submitButton.performClick();
        confirm();
        assertEquals("Please enable location !!", ShadowToast.getTextOfLatestToast());
        assertNull(l.getSupportFragmentManager().findFragmentByTag("Robin"));
        // The API reports this EPIC as failed, so the refused submit registered nothing.
        assertEquals("failed", stub.post("voter/status", new JSONObject().put("EpicNo", "ABC1234567")).getJSONObject(0).getString("status"));
    }

    @Test
    public void registrationStatusShowsTheStoredRegistrationInItsColour() throws Exception {
        RegStatusActivity s = Robolectric.buildActivity(RegStatusActivity.class).setup().get();
        // This EPIC needs no submit first: ApiStub already answers for it with an approved
        // registration.
        s.epicEditText.setText("XYZ7654321");
        s.findViewById(R.id.check_status).performClick();
        ApiStub.waitFor(() -> s.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Sita Devi", s.nameView.getText().toString());
        assertEquals("Approved", s.stateView.getText().toString());
        assertEquals(s.getColor(R.color.status_approved), s.stateView.getCurrentTextColor());
    }

    @Test
    public void pEditTextOpensThePickerOrTheSheetByInputType() throws Exception {
        RegStatusActivity host = Robolectric.buildActivity(RegStatusActivity.class).setup().get();
        // Any activity serves as the host; the layout holds one PEditText for each input type
        // tested.
        View fields = LayoutInflater.from(host).inflate(R.layout.widget_pedittext, null);
        PEditText date = fields.findViewById(R.id.date_field);
        date.inputField.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument of updateDate is zero-based, so 0 is January.
        picker.updateDate(2001, 0, 5);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        // A picked date is shown as dd-MM-yyyy.
        assertEquals("05-01-2001", date.getText());
        // Typed digits are formatted the same way: eight digits become dd-MM-yyyy, a leap day
        // stays in a leap year, and a day past a month's end is clamped to its last day.
        date.inputField.setText("29022028");
        assertEquals("29-02-2028", date.getText());
        date.inputField.setText("31022027");
        assertEquals("28-02-2027", date.getText());
        PEditText phone = fields.findViewById(R.id.phone_field);
        phone.inputField.setText("98765");
        // Phone input is shown with the +91 prefix and a space.
        assertEquals("+91 98765", phone.getText());
        PEditText search = fields.findViewById(R.id.search_field);
        search.inputField.performClick();
        idle();
        // The search type opens a bottom sheet tagged "cardListBTM" instead of a picker; its input
        // comes prefilled with "Patna" and stays editable.
        SearchBottomSheetFragment sheet = (SearchBottomSheetFragment) host.getSupportFragmentManager().findFragmentByTag("cardListBTM");
        assertEquals("Patna", sheet.searchInput.getText().toString());
        sheet.searchInput.append(" city");
        assertEquals("Patna city", sheet.searchInput.getText().toString());
    }
}

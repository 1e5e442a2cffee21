/*
 * Finds a voter either by EPIC number or through district, nagarpalika and ward pickers plus name,
 * age and gender, then lists the matches as tappable rows. The location lists load in a chain:
 * districts load on create, and each pick clears the levels below it and requests the next level.
 * Most request methods show the loading indicator and post through the shared ApiClient.instance
 * to a callback class that is given this activity and works with its public fields. Tapping a row
 * opens a bottom sheet that sends and verifies a mobile OTP, collects a reason and a certificate
 * file, and hands the voter to ProceedClickListener.
 */
package ser.dhanu.sec_evoting.activity;

import app.callbacks.ClickActionListener2;
import app.callbacks.DialogDismissListener;
import app.callbacks.DismissClickListener;
import app.callbacks.MultiCallback2;
import app.callbacks.OpenPdfClickListener;
import app.callbacks.ProceedClickListener;
import app.callbacks.SendOtpCallback;
import app.callbacks.NagarpalikaListCallback;
import app.callbacks.DistrictListCallback;
import app.callbacks.WardListCallback;
import app.callbacks.SendOtpClickListener;
import app.callbacks.VerifyOtpClickListener;
import app.callbacks.VerifyOtpCallback;
import app.callbacks.VoterSearchCallback;

import app.media.AppUtils;
import app.media.CategoryItem;
import app.model.ResultItem;
import app.network.ApiClient;

import listeners.OnItemSelectedListener;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONObject;
import org.kobjects.base64.Base64;

import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.filledboxspinner.FilledBoxSpinner;

/**
 * e-Voting registration: finds the voter by EPIC number or by district, nagarpalika, ward, name,
 * age and gender, then runs the voter sheet (mobile OTP, reason, certificate) and proceeds to
 * LivenessActivity.
 */
public class eSearchActivity extends AppCompatActivity {
    /**
     * Lets the static helpers and the anonymous listeners reach this activity.
     */
    public eSearchActivity self;
    /**
     * 0 searches by EPIC number, any other value by the name form.
     */
    public int searchMode = 0;
    public EditText epicEditText, voterNameEditText, voterAgeEditText, mobileEditText, otpEditText, relativeNameEditText;
    public TextInputLayout epicLayout, nameLayout, ageLayout, mobileLayout, otpLayout, relativeNameLayout;
    public FilledBoxSpinner districtSpinner, nagarpalikaSpinner, wardSpinner, genderSpinner, reasonSpinner;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout resultsLayout;
    public View nameFormLayout, otpFormLayout, regFormLayout;
    public Button sendOtpButton;
    public TextView fileNameText;
    public BottomSheetDialog bottomSheetDialog;
    public ActivityResultLauncher<String> pickFileLauncher;
    /**
     * reasonCode holds the reason code for e-voting and sessionToken the token of the verified OTP.
     */
    public String searchEpicNo = "", districtCode = "", nagarpalikaCode = "", wardCode = "", genderCode = "",
            voterName = "", voterAge = "", reasonCode = "", sessionToken = "", mobileNo = "", email = "",
            regEpicNo = "", otp = "";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esearch);
        self = this;

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        epicLayout = findViewById(R.id.epic_layout);
        epicEditText = findViewById(R.id.epic_no);
        nameFormLayout = findViewById(R.id.name_form);
        districtSpinner = findViewById(R.id.district);
        nagarpalikaSpinner = findViewById(R.id.nagarpalika);
        wardSpinner = findViewById(R.id.ward);
        genderSpinner = findViewById(R.id.gender);
        nameLayout = findViewById(R.id.name_layout);
        voterNameEditText = findViewById(R.id.voter_name);
        ageLayout = findViewById(R.id.age_layout);
        voterAgeEditText = findViewById(R.id.voter_age);
        shimmerLayout = findViewById(R.id.shimmer);
        resultsLayout = findViewById(R.id.results);

        ((RadioGroup) findViewById(R.id.search_mode)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than search_by_epic selects the name form, and after each
                // change exactly one of the two input areas is visible.
                searchMode = checkedId == R.id.search_by_epic ? 0 : 1;
                epicLayout.setVisibility(searchMode == 0 ? View.VISIBLE : View.GONE);
                nameFormLayout.setVisibility(searchMode == 0 ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.search_button).setOnClickListener(new ClickActionListener2(4, this));

        // Each pick clears the lists below it and loads the next one.
        districtSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(CategoryItem item) {
                // Clearing nagarpalikaCode and wardCode here keeps an earlier ward code from being
                // sent with a new district before the new lists are picked.
                districtCode = item.value;
                nagarpalikaCode = "";
                wardCode = "";
                districtSpinner.setErrorEnabled(false);
                nagarpalikaSpinner.setSelectedItem("");
                wardSpinner.setSelectedItem("");
                loadNagarpalikas();
            }
        });
        nagarpalikaSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(CategoryItem item) {
                // This is the same reset one level down: a new nagarpalika clears only the ward.
                nagarpalikaCode = item.value;
                wardCode = "";
                nagarpalikaSpinner.setErrorEnabled(false);
                wardSpinner.setSelectedItem("");
                loadWards();
            }
        });
        wardSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(CategoryItem item) {
                // A ward pick only records the code; nothing further is loaded.
                wardCode = item.value;
                wardSpinner.setErrorEnabled(false);
            }
        });
        // The labels shown are bilingual, but the value sent as Gender is the plain English word,
        // for example "Female".
        ArrayList<CategoryItem> genders = new ArrayList<>();
        genders.add(new CategoryItem("Male(पुरुष)", "Male"));
        genders.add(new CategoryItem("Female(महिला)", "Female"));
        genders.add(new CategoryItem("Other(अन्य)", "Other"));
        genderSpinner.setItems(genders);
        genderSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(CategoryItem item) {
                genderCode = item.value;
                genderSpinner.setErrorEnabled(false);
            }
        });

        // registerForActivityResult must run before the activity reaches STARTED.
        pickFileLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new MultiCallback2(3, this));

        // The district list is requested once per creation; the lower levels load only after a
        // pick.
        loadDistricts();
    }

    @SneakyThrows
    public final void loadDistricts() {
        SECApp.getInstance().showLoading(this);
        ApiClient client = ApiClient.instance;
        client.prepare();
        // An empty JSON object is posted as the body.
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/master/districts", new JSONObject(), new DistrictListCallback(this));
    }

    @SneakyThrows
    public final void loadNagarpalikas() {
        SECApp.getInstance().showLoading(this);
        JSONObject request = new JSONObject();
        // Nagarpalikas are looked up by the picked district's item value, sent under the key
        // DistrictID.
        request.put("DistrictID", districtCode);
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/master/nagarpalikas", request, new NagarpalikaListCallback(this));
    }

    @SneakyThrows
    public final void loadWards() {
        SECApp.getInstance().showLoading(this);
        JSONObject request = new JSONObject();
        // Wards are looked up by the nagarpalika code, sent under the key NPID.
        request.put("NPID", nagarpalikaCode);
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/master/wards", request, new WardListCallback(this));
    }

    @SneakyThrows
    public final void searchVoterByEpic() {
        JSONObject request = new JSONObject();
        // searchEpicNo is read from the field, not from the text box, so it must be set before
        // this call.
        request.put("EpicNo", searchEpicNo);
        searchVoters("https://sec25.bihar.gov.in/EvotingSAPI/api/voter/search-epic", request);
    }

    @SneakyThrows
    public final void searchVoterByName() {
        JSONObject request = new JSONObject();
        request.put("NPID", nagarpalikaCode);
        // Each value comes from a field, and any spinner that was never picked sends "" because
        // the fields start empty. voterAge is sent under the key RName.
        request.put("WardNo", wardCode);
        request.put("Name", voterName);
        request.put("RName", voterAge);
        request.put("Gender", genderCode);
        searchVoters("https://sec25.bihar.gov.in/EvotingSAPI/api/voter/search-name", request);
    }

    /**
     * The shimmer stands in for the result rows until VoterSearchCallback fills them.
     */
    public final void searchVoters(String url, JSONObject request) {
        // Earlier rows are removed before the new request, so only one result set is shown at a
        // time. Unlike the other requests, no loading indicator is shown here.
        resultsLayout.removeAllViews();
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.post(url, request, new VoterSearchCallback(this));
    }

    /**
     * The row is inflated without being attached and is then added at the end, so rows appear in
     * the order this method is called.
     */
    public final void addVoterRow(final ResultItem voter) {
        View row = getLayoutInflater().inflate(R.layout.row_voter, resultsLayout, false);
        ((TextView) row.findViewById(R.id.row_name)).setText(voter.firstName + " " + voter.lastName);
        ((TextView) row.findViewById(R.id.row_detail)).setText("EPIC : " + voter.epicNo + "  Age : " + voter.age + "  Gender : " + voter.gender);
        // voter is final, so each row's click opens the sheet for that row's own voter.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVoterSheet(voter);
            }
        });
        resultsLayout.addView(row);
    }

    /**
     * The voter sheet: mobile number and OTP first, then the reason and certificate, then proceed.
     */
    public final void showVoterSheet(ResultItem voter) {
        // These are reset for every sheet so that a reason, an OTP token or a certificate from an
        // earlier voter is not carried into this one.
        reasonCode = "";
        sessionToken = "";
        AppUtils.certificateBase64 = "";
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.sheet_voter);
        ((TextView) bottomSheetDialog.findViewById(R.id.sheet_voter)).setText(voter.firstName + " " + voter.lastName
                + "\nRelative : " + voter.relativeFirstName + " " + voter.relativeLastName + " (" + voter.relationType + ")"
                + "\nEPIC : " + voter.epicNo + "  Ward : " + voter.wardNo + "  Booth : " + voter.boothNo
                + "\nAge : " + voter.age + "  Gender : " + voter.gender);
        // These views are looked up in the sheet, not in the activity layout. The fields are
        // overwritten each time a sheet opens, so they refer to the latest sheet.
        mobileLayout = bottomSheetDialog.findViewById(R.id.mobile_layout);
        mobileEditText = bottomSheetDialog.findViewById(R.id.mobile_no);
        sendOtpButton = bottomSheetDialog.findViewById(R.id.send_otp);
        otpFormLayout = bottomSheetDialog.findViewById(R.id.otp_form);
        otpLayout = bottomSheetDialog.findViewById(R.id.otp_layout);
        otpEditText = bottomSheetDialog.findViewById(R.id.otp_input);
        regFormLayout = bottomSheetDialog.findViewById(R.id.reg_form);
        reasonSpinner = bottomSheetDialog.findViewById(R.id.reason);
        relativeNameLayout = bottomSheetDialog.findViewById(R.id.rln_layout);
        relativeNameEditText = bottomSheetDialog.findViewById(R.id.rln_input);
        fileNameText = bottomSheetDialog.findViewById(R.id.file_name);

        // The reason codes run 1 to 5 and then 8. The item value, not its label, becomes
        // reasonCode.
        ArrayList<CategoryItem> reasons = new ArrayList<>();
        reasons.add(new CategoryItem("Migrant voter(प्रवासी मतदाता)", "1"));
        reasons.add(new CategoryItem("Person with disability(दिव्यांग)", "2"));
        reasons.add(new CategoryItem("Pregnant woman(गर्भवती महिला)", "3"));
        reasons.add(new CategoryItem("Senior citizen 80+(80+ वरिष्ठ नागरिक)", "4"));
        reasons.add(new CategoryItem("Seriously ill(गंभीर रूप से बीमार)", "5"));
        reasons.add(new CategoryItem("Other(अन्य)", "8"));
        reasonSpinner.setItems(reasons);
        reasonSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(CategoryItem item) {
                reasonCode = item.value;
                reasonSpinner.setErrorEnabled(false);
            }
        });

        // The send, verify and proceed listeners also receive the chosen voter; close and file
        // picking receive only this activity.
        bottomSheetDialog.findViewById(R.id.sheet_close).setOnClickListener(new DismissClickListener(this));
        sendOtpButton.setOnClickListener(new SendOtpClickListener(this, voter));
        bottomSheetDialog.findViewById(R.id.verify_otp).setOnClickListener(new VerifyOtpClickListener(this, voter));
        bottomSheetDialog.findViewById(R.id.pick_pdf).setOnClickListener(new OpenPdfClickListener(this));
        bottomSheetDialog.findViewById(R.id.proceed).setOnClickListener(new ProceedClickListener(this, voter));
        // DialogDismissListener runs whenever the sheet is dismissed, including through the close
        // control.
        bottomSheetDialog.setOnDismissListener(new DialogDismissListener(this));
        bottomSheetDialog.show();
    }

    @SneakyThrows
    public static void sendRegistrationOtp(eSearchActivity self) {
        SECApp.getInstance().showLoading(self);
        // Locked until SendOtpCallback has the reply.
        self.sendOtpButton.setEnabled(false);
        // regEpicNo and mobileNo are read from the fields rather than from the views, so they must
        // be filled before this call.
        JSONObject request = new JSONObject();
        request.put("EpicNo", self.regEpicNo);
        request.put("MobileNo", self.mobileNo);
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/voter/send-otp", request, new SendOtpCallback(self));
    }

    /**
     * Unlike sending, verifying disables no button. The OTP is taken from the otp field, not from
     * the OTP box.
     */
    @SneakyThrows
    public static void verifyRegistrationOtp(eSearchActivity self) {
        SECApp.getInstance().showLoading(self);
        JSONObject request = new JSONObject();
        request.put("EpicNo", self.regEpicNo);
        request.put("MobileNo", self.mobileNo);
        request.put("OTP", self.otp);
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/voter/verify-otp", request, new VerifyOtpCallback(self));
    }

    /**
     * A content Uri is copied into the cache under its display name, so the name keeps its
     * extension.
     */
    @SneakyThrows
    public static String getFilePath(eSearchActivity activity, Uri uri) {
        // A file Uri already names a path, so it is returned as it is, without a copy.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // "document" is the fallback when the provider returns no row; the copied file then has no
        // extension.
        String name = "document";
        // The cursor is closed by try-with-resources; a null cursor is allowed, because closing is
        // skipped for null.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        // The copy goes into the cache directory, and a later file with the same display name
        // overwrites the earlier copy.
        File file = new File(activity.getCacheDir(), name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // read returns -1 at the end of the stream, which ends the loop. In 8192-byte chunks,
            // a 20000-byte file is copied as 8192, 8192 and 3616 bytes.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * The file's bytes as Base64, sent as the registration's Certificate.
     */
    @SneakyThrows
    public static String readFile(String path) {
        // The whole file is read into one array whose size comes from file.length() cast to int.
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // readFully fills the whole array, or throws EOFException if the file turns out
            // shorter; @SneakyThrows passes that on without a throws clause.
            in.readFully(bytes);
        }
        // Base64 turns every 3 bytes into 4 characters, so a 300-byte file gives 400 characters.
        return Base64.encode(bytes);
    }
}

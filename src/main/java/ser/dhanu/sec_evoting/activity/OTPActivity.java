/*
 * Verifies the OTP for the EpicNo and MobileNo extras and can ask for a new one. Both requests
 * disable the submit and resend buttons and show the loading indicator, then post through the
 * shared ApiClient.instance and hand the reply to OtpVerifyHandler or OtpResendHandler. After a
 * successful check the handler fills token, autoId, voterName and image1Base64, and
 * openLivenessPoll passes them on and finishes this screen.
 */
package ser.dhanu.sec_evoting.activity;

import app.callbacks.OtpResendHandler;
import app.callbacks.OtpVerifyHandler;

import app.media.AppUtils;

import app.network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import lombok.SneakyThrows;

import org.json.JSONObject;

import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.SECApp;

/**
 * Checks the OTP sent at login (extras EpicNo and MobileNo). OtpVerifyHandler stores the session
 * token and the voter's id, name and reference photo, then calls openLivenessPoll().
 */
public class OTPActivity extends AppCompatActivity {
    public OTPActivity self;
    public EditText otpEditText;
    public Button submitButton, resendButton;
    public String epicNo, mobileNo;
    /**
     * These start as empty strings rather than null; the verify handler overwrites them.
     */
    public String token = "", autoId = "", voterName = "", image1Base64 = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        self = this;

        // Both are null if the extras are missing, and mobileNo then shows as "OTP sent to null".
        epicNo = getIntent().getStringExtra("EpicNo");
        mobileNo = getIntent().getStringExtra("MobileNo");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView mobileText = findViewById(R.id.mobile);
        mobileText.setText("OTP sent to " + mobileNo);
        otpEditText = findViewById(R.id.otp);
        submitButton = findViewById(R.id.submit);
        resendButton = findViewById(R.id.resend);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked. verifyOtp reads and trims the field again itself
                // rather than using the value checked here.
                if (otpEditText.getText().toString().trim().isEmpty()) {
                    otpEditText.setError(getString(R.string.enter_otp));
                } else if (AppUtils.isNetworkAvailable(self)) {
                    AppUtils.hideKeyboard(self);
                    verifyOtp(self);
                } else {
                    Toast.makeText(self, "Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
                }
            }
        });

        resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend needs only a connection; it skips the input check and the keyboard hiding
                // that submit does.
                if (AppUtils.isNetworkAvailable(self)) {
                    resendOtp(self);
                } else {
                    Toast.makeText(self, "Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // Both buttons stay disabled until the handler has the reply.
    @SneakyThrows
    public static void verifyOtp(OTPActivity self) {
        self.submitButton.setEnabled(false);
        self.resendButton.setEnabled(false);
        SECApp.getInstance().showLoading(self);
        JSONObject request = new JSONObject();
        request.put("EpicNo", self.epicNo);
        request.put("MobileNo", self.mobileNo);
        request.put("OTP", self.otpEditText.getText().toString().trim());
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/pollday/verify-otp", request, new OtpVerifyHandler(self));
    }

    @SneakyThrows
    public static void resendOtp(OTPActivity self) {
        // Resend also locks both buttons, so neither can start a second request until they are
        // enabled again.
        self.submitButton.setEnabled(false);
        self.resendButton.setEnabled(false);
        SECApp.getInstance().showLoading(self);
        JSONObject request = new JSONObject();
        request.put("EpicNo", self.epicNo);
        request.put("MobileNo", self.mobileNo);
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/pollday/send-otp", request, new OtpResendHandler(self));
    }

    /**
     * Opens the poll liveness check. The reference photo goes through AppUtils.referencePhotoBase64, the
     * field the face check sends as Face1, as on the registration path (ProceedClickListener).
     */
    public final void openLivenessPoll() {
        // The photo is passed through a static field rather than the Intent, so it has to be set
        // before startActivity.
        AppUtils.referencePhotoBase64 = image1Base64;
        Intent intent = new Intent(getApplicationContext(), LivenessPollActivity.class);
        intent.putExtra("VID", autoId);
        intent.putExtra("Name", voterName);
        intent.putExtra("EpicNo", epicNo);
        intent.putExtra("TOKEN", token);
        startActivity(intent);
        // finish() removes the OTP screen from the back stack, so Back from the liveness check
        // does not return to it.
        finish();
    }
}

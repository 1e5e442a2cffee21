/*
 * Collects an EPIC number and a ten-character mobile number, checks them when the button is
 * pressed, and only with a network connection posts them to the send-OTP endpoint through the
 * shared ApiClient.instance. The entered values are kept in the epicNo and mobileNo fields because
 * sendOtp is static and reads them from the activity it is passed, so those fields must be set
 * before it is called.
 */
package ser.dhanu.sec_evoting.activity;

import app.callbacks.LoginResponseHandler;

import app.media.AppUtils;

import app.network.ApiClient;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import lombok.SneakyThrows;

import org.json.JSONObject;

import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.SECApp;

/**
 * Poll day sign-in: the voter gives the EPIC number and the registered mobile number, and the
 * server sends an OTP to that mobile. LoginResponseHandler then opens OTPActivity.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Holds this activity so the anonymous listeners and the static sendOtp can use it as a
     * Context.
     */
    public LoginActivity self;
    public EditText epicEditText, mobileEditText;
    public Button loginButton;
    /**
     * Both start empty and are overwritten from the trimmed inputs on every press, before any
     * check runs.
     */
    public String epicNo = "", mobileNo = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        self = this;

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        epicEditText = findViewById(R.id.epicNo);
        mobileEditText = findViewById(R.id.mobileNo);
        loginButton = findViewById(R.id.login);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                epicNo = epicEditText.getText().toString().trim();
                mobileNo = mobileEditText.getText().toString().trim();
                // The checks run in order and stop at the first failure: an empty EPIC number
                // flags only the EPIC field, and a mobile entry of nine characters flags the
                // mobile field. Only the length is checked, not that the characters are digits.
                if (epicNo.isEmpty()) {
                    epicEditText.setError(getString(R.string.enter_epic_number));
                } else if (mobileNo.length() != 10) {
                    mobileEditText.setError(getString(R.string.enter_mdno));
                } else if (AppUtils.isNetworkAvailable(self)) {
                    AppUtils.hideKeyboard(self);
                    sendOtp(self);
                } else {
                    Toast.makeText(self, "Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    // The reply goes to LoginResponseHandler, which moves on to the OTP screen.
    @SneakyThrows
    public static void sendOtp(LoginActivity self) {
        // The loading indicator is shown before the request is built. The JSONObject puts can
        // throw the checked JSONException, which @SneakyThrows passes on without a throws clause.
        SECApp.getInstance().showLoading(self);
        JSONObject request = new JSONObject();
        request.put("EpicNo", self.epicNo);
        request.put("MobileNo", self.mobileNo);
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/pollday/send-otp", request, new LoginResponseHandler(self));
    }
}

/*
 * Looks up the registration status for an EPIC number the user types. checkStatus hides the result
 * area, starts the shimmer placeholder and posts the number to the voter status endpoint.
 * RegStatusResponseHandler receives this activity and fills the public fields and views. A check
 * can be repeated any number of times, and each one starts from a hidden result.
 */
package ser.dhanu.sec_evoting.activity;

import app.callbacks.RegStatusResponseHandler;

import app.network.ApiClient;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.shimmer.ShimmerFrameLayout;

import lombok.SneakyThrows;

import org.json.JSONObject;

import ser.dhanu.sec_evoting.R;

/**
 * Shows the stored e-voting registration of an EPIC number. RegStatusResponseHandler fills the
 * fields and text views.
 */
public class RegStatusActivity extends AppCompatActivity {
    public RegStatusActivity self;
    /**
     * These stay null until the handler sets them; nothing in this class reads them.
     */
    public String ward, booth, slNoInWard, epicNo, verificationStatus, identityVerifiedOn, firstName, lastName, relativeFirstName,
            relativeLastName, gender, age;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Both are hidden at the start of every check, so a repeated lookup does not show the previous
     * result beside the shimmer.
     */
    public View contentLayout, statusImage;
    public EditText epicEditText;
    public TextView nameView, ageView, relativeView, genderView, epicView, boothView, serialView, wardView, stateView,
            verifiedOnView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_status);
        self = this;

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        epicEditText = findViewById(R.id.epic_no);
        shimmerLayout = findViewById(R.id.shimmer);
        contentLayout = findViewById(R.id.content);
        statusImage = findViewById(R.id.status_image);
        nameView = findViewById(R.id.status_name);
        ageView = findViewById(R.id.status_age);
        relativeView = findViewById(R.id.status_relative);
        genderView = findViewById(R.id.status_gender);
        epicView = findViewById(R.id.status_epic);
        boothView = findViewById(R.id.status_booth);
        serialView = findViewById(R.id.status_serial);
        wardView = findViewById(R.id.status_ward);
        stateView = findViewById(R.id.status_state);
        verifiedOnView = findViewById(R.id.status_verified_on);

        findViewById(R.id.check_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkStatus();
            }
        });
    }

    @SneakyThrows
    public final void checkStatus() {
        // The old result is hidden first, and then the shimmer is shown and started, so only the
        // placeholder is visible while the request runs.
        contentLayout.setVisibility(View.GONE);
        statusImage.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        JSONObject request = new JSONObject();
        // The text is sent as typed, with no trimming or empty check; an empty field still sends a
        // request with an empty EpicNo.
        request.put("EpicNo", epicEditText.getText().toString());
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/voter/status", request, new RegStatusResponseHandler(this));
    }
}

/*
 * The voter's identity arrives as intent extras, while the photo and location arrive later:
 * MultiCallback2 mode 0 receives the camera result and LivenessLocationListener fills latitude and
 * longitude. checkFace sends only once a photo, a location and a network connection are all
 * present, and it disables capture and confirm while the request runs. The reply goes to
 * LivenessPollResponseHandler. voteButton then opens EvotingActivity with voteCastUrl and closes
 * this screen.
 */
package ser.dhanu.sec_evoting.activity;

import app.callbacks.LivenessLocationListener;
import app.callbacks.LivenessPollResponseHandler;
import app.callbacks.MultiCallback2;

import app.media.AppUtils;
import app.media.LocationUpdates;

import app.network.ApiClient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import lombok.SneakyThrows;

import org.json.JSONObject;

import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.SECApp;

/**
 * Poll day liveness check: takes a photo through CameraPollActivity, sends it with the device
 * location to the face check, and on success offers the vote button, which opens the web poll.
 * The voter's reference photo is in AppUtils.referencePhotoBase64 (set by OTPActivity) and the captured
 * one in AppUtils.capturedPhotoBase64 (set by the camera).
 */
public class LivenessPollActivity extends AppCompatActivity {
    public Context context;
    public String autoId, voterName, epicNo, token;
    /**
     * latitude and longitude stay "" until LivenessLocationListener has a fix.
     */
    public String latitude = "", longitude = "", imagePath = "", voteCastUrl = "";
    public TextView statusText;
    public LinearLayout resultLayout;
    public ImageView photoView, captureButton;
    public Button actionButton, confirmButton, voteButton;
    public ActivityResultLauncher<Intent> cameraLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_poll);
        context = this;

        // A missing extra leaves the field null; autoId becomes the VID of the face check and
        // token its bearer value.
        autoId = getIntent().getStringExtra("VID");
        voterName = getIntent().getStringExtra("Name");
        epicNo = getIntent().getStringExtra("EpicNo");
        token = getIntent().getStringExtra("TOKEN");

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        TextView nameText = findViewById(R.id.name);
        TextView epicText = findViewById(R.id.epicId);
        nameText.setText("Voter's Name(\u092e\u0924\u0926\u093e\u0924\u093e \u0915\u093e \u0928\u093e\u092e) : " + voterName);
        epicText.setText("Epic No : " + epicNo);

        statusText = findViewById(R.id.status);
        resultLayout = findViewById(R.id.resultLayout);
        photoView = findViewById(R.id.photo);
        captureButton = findViewById(R.id.capture);
        confirmButton = findViewById(R.id.confirm);
        actionButton = findViewById(R.id.action);
        voteButton = findViewById(R.id.vote);

        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cameraLauncher is assigned further down in onCreate, and clicks can only come
                // after onCreate returns, so it is set by then.
                cameraLauncher.launch(new Intent(context, CameraPollActivity.class));
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the check only if the guards in checkFace pass; otherwise it just shows a
                // toast.
                checkFace(LivenessPollActivity.this);
            }
        });

        // The label picks the mode: after a capture it reads retake_poll_photo and sends the
        // check; otherwise (first photo, or retry_check after a failed check) it opens the camera.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compared ignoring case with the current locale's string, so the label and the
                // resource must come from the same language.
                if (actionButton.getText().toString().equalsIgnoreCase(getString(R.string.retake_poll_photo))) {
                    checkFace(LivenessPollActivity.this);
                } else {
                    cameraLauncher.launch(new Intent(context, CameraPollActivity.class));
                }
            }
        });

        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EvotingActivity.class);
                // Passes voteCastUrl as it stands at the tap; it starts out as "".
                intent.putExtra("POLL_URL", voteCastUrl);
                startActivity(intent);
                // Finishing here means back from the poll screen does not return to the liveness
                // check.
                finish();
            }
        });

        // registerForActivityResult must run before the activity is started, which is why it sits
        // in onCreate rather than in a click handler.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback2(0, this));

        // Until the first location reading arrives, checkFace stops at its location guard and asks
        // the user to enable location.
        new LocationUpdates(this, new LivenessLocationListener(this)).requestLocationUpdates();
    }

    // The reply goes to LivenessPollResponseHandler, which re-enables capture and confirm only on
    // a failed check.
    @SneakyThrows
    public static void checkFace(LivenessPollActivity self) {
        // Checks run in the order photo, location, network; the first that fails shows its toast
        // and nothing is sent. imagePath only gates the send: the image sent is
        // AppUtils.capturedPhotoBase64.
        if (self.imagePath == null || self.imagePath.isEmpty()) {
            Toast.makeText(self.context, "Please capture photo !!", Toast.LENGTH_LONG).show();
        } else if (self.latitude.isEmpty() || self.longitude.isEmpty()) {
            Toast.makeText(self.context, "Please enable location !!", Toast.LENGTH_LONG).show();
        } else if (!AppUtils.isNetworkAvailable(self)) {
            Toast.makeText(self.context, "Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
        } else {
            // Disabled before the post so repeated taps cannot send a second check while one is
            // running.
            self.captureButton.setEnabled(false);
            self.confirmButton.setEnabled(false);
            // Uses the application's single loading dialog, replacing any that is already open.
            SECApp.getInstance().showLoading(self);
            // JSONObject.put declares a checked JSONException; @SneakyThrows lets checkFace throw
            // it without declaring it.
            JSONObject request = new JSONObject();
            request.put("VID", self.autoId);
            request.put("Face1", AppUtils.referencePhotoBase64);
            request.put("Face2", AppUtils.capturedPhotoBase64);
            request.put("Latitude", self.latitude);
            request.put("Longitude", self.longitude);
            ApiClient client = ApiClient.instance;
            // Order matters on the shared client: prepare clears headers from earlier requests,
            // addHeader sets this request's Authorization, and post copies the headers when it is
            // called.
            client.prepare();
            client.addHeader("Authorization", "Bearer " + self.token);
            client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/pollday/face-check", request, new LivenessPollResponseHandler(self));
        }
    }
}

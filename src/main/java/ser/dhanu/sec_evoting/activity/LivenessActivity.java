/*
 * Shows a voter's details taken from intent extras and drives face verification and registration
 * for that voter. The camera icon, the photo text and the capture button open the camera through
 * cameraLauncher. When the capture button's label reads the submit-photo string, a confirmed press
 * counts an attempt and calls matchFace, which either posts the reference and captured photos or,
 * past three attempts, locks the controls. The submit button goes through SubmitClickListener and
 * SubmitCallback to registerVoter, which posts the full registration body. Location updates are
 * requested on create and on every resume, and the coordinate fields are checked before
 * registering.
 */
package ser.dhanu.sec_evoting.activity;

import app.slider.SlideImage;

import app.callbacks.FaceCheckResponseHandler;
import app.callbacks.LocationUpdateListener;
import app.callbacks.MultiCallback;
import app.callbacks.UploadResponseHandler;

import app.network.ApiClient;

import app.media.AppUtils;
import app.media.LocationUpdates;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.denzcoskun.imageslider.ImageSlider;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import lombok.SneakyThrows;

import org.json.JSONObject;

import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.SECApp;

public class LivenessActivity extends AppCompatActivity{
    /**
     * Kept for the anonymous listeners and for helper classes such as SubmitCallback and
     * SubmitClickListener, which show toasts and check the network through it.
     */
    public LivenessActivity self;
    /**
     * Filled from intent extras in onCreate, and each is null when its extra is absent;
     * statusCode, statusMessage and similarity are only read here, by registerVoter, and stay null
     * until something assigns them.
     */
    public String autoId,statusCode,statusMessage,similarity,npid,wardNo,boothNo,slNo,voterName,relativeName,relativeType,gender,age,epicNo,mobile,email,token,reason;
    /**
     * Counts confirmed face-match presses; matchFace stops sending requests once this exceeds 3.
     */
    public int attemptCount = 0;
    /**
     * latitude and longitude start empty, and SubmitCallback treats both still empty as location
     * being off; photoPath starts empty, so capture-submit and submit refuse until a path is set.
     */
    public String faceId,latitude = "",longitude = "",photoPath = "";
    public TextView nameText,relativeText,ageText,wardText,epicText,attemptText,photoText;
    public CircleImageView profileImage;
    public ImageView cameraIcon;
    public LinearLayout actionLayout;
    public Button captureButton,submitButton;
    public ArrayList<SlideImage> slides;
    public ImageSlider imageSlider;
    public ActivityResultLauncher<Intent> cameraLauncher;

    @SuppressLint("MissingInflatedId")
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness);
        self = this;

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        // A missing extra becomes null; registerVoter calls contains on slNo, so SlNoInWard must
        // be present before a submit.
        autoId = getIntent().getStringExtra("AUTO_ID");
        npid = getIntent().getStringExtra("NPID");
        wardNo = getIntent().getStringExtra("WardNo");
        boothNo = getIntent().getStringExtra("BoothNo");
        slNo = getIntent().getStringExtra("SlNoInWard");
        voterName = getIntent().getStringExtra("Name");
        relativeName = getIntent().getStringExtra("Rname");
        relativeType = getIntent().getStringExtra("Rtype");
        gender = getIntent().getStringExtra("GENDER");
        age = getIntent().getStringExtra("AGE");
        epicNo = getIntent().getStringExtra("EpicNo");
        mobile = getIntent().getStringExtra("MobileNo");
        email = getIntent().getStringExtra("Email");
        token = getIntent().getStringExtra("TOKEN");
        reason = getIntent().getStringExtra("ReasonForEVoting");

        nameText = findViewById(R.id.name);
        relativeText = findViewById(R.id.relative);
        ageText = findViewById(R.id.age);
        wardText = findViewById(R.id.ward);
        epicText = findViewById(R.id.epicId);
        attemptText = findViewById(R.id.attempt);
        photoText = findViewById(R.id.submitPhoto);

        profileImage = findViewById(R.id.profileImage);
        cameraIcon = findViewById(R.id.camera);
        cameraIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cameraLauncher is read when the click happens, so its assignment later in
                // onCreate is already done by then.
                Intent intent = new Intent(self, CameraActivity.class);
                cameraLauncher.launch(intent);
            }
        });

        photoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(self, CameraActivity.class);
                cameraLauncher.launch(intent);
            }
        });

        actionLayout = findViewById(R.id.actionLayout);
        submitButton = findViewById(R.id.submit);
        captureButton = findViewById(R.id.capture);
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button has two modes chosen by its label: when it reads the
                // submit-photo string, compared case-insensitively, it confirms and runs a face
                // match; otherwise it opens the camera.
                if(captureButton.getText().toString().equalsIgnoreCase(getString(R.string.submit_photo))) {
                    if (photoPath == null || photoPath.isEmpty()) {
                        Toast.makeText(self, "Please capture photo !!", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Connectivity is checked here, before the dialog, and not again when the user
                    // confirms.
                    if(AppUtils.isNetworkAvailable(self)){
                        try {
                            IOSDialogBuilder builder = new IOSDialogBuilder();
                            builder.cancelable = true;
                            builder.cancelOnOutsideClick = true;
                            builder.context = LivenessActivity.this;
                            builder.message = "Are you sure want to verify ?";
                            builder.positiveText = "Yeah, sure";
                            builder.negativeText = "No Thanks";
                            builder.cancelable = true;
                            builder.positiveListener = new IOSDialogBuilder.ActionListener() {
                                @Override
                                public void onAction(IOSDialogBuilder dialog) {
                                    IOSDialogBuilder.dismiss();
                                    // Checked again because this runs at confirm time, after the
                                    // dialog was shown.
                                    if(photoPath != null){
                                        try {
                                            // Incremented before the call, so the first confirm
                                            // sends attempt 1 and the fourth confirm reaches
                                            // matchFace with 4.
                                            attemptCount++;
                                            matchFace(LivenessActivity.this);
                                        } catch (Exception e) {
                                            // Any failure from matchFace is rethrown unchecked out
                                            // of the dialog callback.
                                            throw new RuntimeException(e);
                                        }
                                    }else{
                                        Toast.makeText(self,"Please capture photo !!",Toast.LENGTH_LONG).show();
                                    }
                                }
                            };
                            // The negative button only closes the dialog; no attempt is counted.
                            builder.negativeListener = new ConfirmDismissCallback();
                            builder.show();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }else{
                        Toast.makeText(LivenessActivity.this,"Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
                    }
                }else{
                    Intent intent = new Intent(self, CameraActivity.class);
                    cameraLauncher.launch(intent);
                }
            }
        });

        // Submit checks the photo and the network in SubmitClickListener, confirms, and then
        // registers through SubmitCallback and registerVoter.
        submitButton.setOnClickListener(new SubmitClickListener(this));

        nameText.setText("Voter's Name(\u092e\u0924\u0926\u093e\u0924\u093e \u0915\u093e \u0928\u093e\u092e) : " + voterName);
        // A null field prints as the word null in these labels, since the values are joined by
        // string concatenation.
        relativeText.setText("Relative : " + relativeName + " (" + relativeType + ")");
        ageText.setText("Age : " + age + "  Gender : " + gender + "  Booth : " + boothNo);
        wardText.setText("Ward No : " + wardNo + "  SlinWard : " + slNo);
        epicText.setText("Epic No : " + epicNo);

        // registerForActivityResult is called during onCreate, before the activity starts, as the
        // Activity Result API requires; MultiCallback receives each camera result with this
        // activity.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(1,self));

        // Six fixed drawables, shown in the carousel in the order they are added.
        slides = new ArrayList<>();
        imageSlider = findViewById(R.id.carousel);

        slides.add(new SlideImage(R.drawable.slide1));
        slides.add(new SlideImage(R.drawable.slide7));
        slides.add(new SlideImage(R.drawable.slide2));
        slides.add(new SlideImage(R.drawable.slide5));
        slides.add(new SlideImage(R.drawable.slide3));
        slides.add(new SlideImage(R.drawable.slide4));

        imageSlider.setImageList(slides);

        // Requested again in onResume, which also runs right after this first onCreate.
        LocationUpdateListener listener = new LocationUpdateListener(self);
        new LocationUpdates(this,listener).requestLocationUpdates();
    }

    @SneakyThrows
    public static void registerVoter(LivenessActivity self){
        SECApp.getInstance().showLoading(self);
        JSONObject registerVoter = new JSONObject();
        registerVoter.put("Vid",self.autoId);
        registerVoter.put("NPID",self.npid);
        registerVoter.put("Ward",self.wardNo);
        registerVoter.put("Booth",self.boothNo);
        // Keeps the part before the first dot, e.g. "12.0" becomes "12". A value made only of dots
        // splits into an empty array, and index 0 then throws.
        registerVoter.put("SlNoInWard",self.slNo.contains(".") ? self.slNo.split("\\.")[0] : self.slNo);
        registerVoter.put("EpicNo",self.epicNo);
        registerVoter.put("Phone",self.mobile);
        registerVoter.put("Email",self.email);
        registerVoter.put("FaceID",self.faceId);
        registerVoter.put("Photo",AppUtils.capturedPhotoBase64);
        // RegNo, EntryBy, IsVerified, IdentityVerifiedBy and Aadhar are sent as fixed literals,
        // not read from the activity.
        registerVoter.put("RegNo", "");
        registerVoter.put("EntryBy", "-1");
        registerVoter.put("EvotingReason",self.reason);
        registerVoter.put("Certificate",AppUtils.certificateBase64);
        registerVoter.put("IsVerified", "-1");
        registerVoter.put("IdentityVerifiedBy", "-1");
        registerVoter.put("Aadhar", "-1");
        registerVoter.put("StatusCode",self.statusCode);
        registerVoter.put("StatusMessage",self.statusMessage);
        registerVoter.put("Similarity",self.similarity);
        // Either coordinate can still be empty here, because SubmitCallback blocks only when both
        // are empty; for example, a latitude with an empty longitude is sent as is.
        registerVoter.put("Latitude",self.latitude);
        registerVoter.put("Longitude", self.longitude);
        registerVoter.put("DeviceId", AppUtils.getDeviceUuid(self));

        // Uses the shared ApiClient instance in the same order as matchFace: prepare, then the
        // Authorization header, then post; UploadResponseHandler receives the response with this
        // activity.
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.addHeader("Authorization","Bearer "+self.token);
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/voter/register",registerVoter,new UploadResponseHandler(self));
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocationUpdateListener listener = new LocationUpdateListener(this);
        new LocationUpdates(this,listener).requestLocationUpdates();
    }

    // After more than three attempts the capture and submit controls are disabled.
    @SneakyThrows
    public static void matchFace(LivenessActivity self){
        // The caller raised attemptCount first, so it exceeds 3 only from the fourth confirm, e.g.
        // 4 > 3; after that the controls are hidden or disabled and no further request is sent
        // from here.
        if(self.attemptCount > 3){
            self.attemptText.setVisibility(View.VISIBLE);
            self.attemptText.setText("FRS attempt over. Try next time !");
            self.attemptText.setBackground(self.getDrawable(R.drawable.bg_rounded));
            self.attemptText.setTextColor(self.getColor(R.color.red_500));
            self.actionLayout.setVisibility(View.GONE);
            self.cameraIcon.setEnabled(false);
            self.photoText.setEnabled(false);
            self.captureButton.setVisibility(View.GONE);
            self.submitButton.setVisibility(View.GONE);
        }else{
            SECApp.getInstance().showLoading(self);
            JSONObject request = new JSONObject();
            request.put("VID",self.autoId);
            // Face1 is the stored reference photo and Face2 the captured one, both read from
            // static AppUtils fields; FaceCheckResponseHandler receives the match result.
            request.put("Face1",AppUtils.referencePhotoBase64);
            request.put("Face2",AppUtils.capturedPhotoBase64);
            ApiClient client = ApiClient.instance;
            client.prepare();
            client.addHeader("Authorization","Bearer "+self.token);
            client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/face/match", request,new FaceCheckResponseHandler(self));
        }
    }
}

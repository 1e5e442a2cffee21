/*
 * Follows the poll-day path against the local ApiServer: login and send-otp, the OTP screen and
 * its verify and resend actions, the liveness screen that needs a location fix and a photo from
 * the poll camera, the camera's face counting, and the web poll screen. OTPs are read from the
 * server's outbox, and tokens are obtained over HTTP with ApiStub.token. setUp clears the static
 * photo fields and dialogConfig, and tearDown resets StandInCamera, because all of these are
 * static and would otherwise carry state between tests. Starts that happen after a network reply
 * are awaited with nextStarted.
 */
package ser.dhanu.sec_evoting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.camera.core.StandInCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.media.AppUtils;
import app.media.EvotingWebBridge;
import ser.dhanu.sec_evoting.ApiStub;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogView;

/** Poll day: login, OTP, liveness check, poll camera and web poll, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PollTest {
    private static final String EPIC = "ABC1234567", MOBILE = "9876543210";
    private ApiStub stub;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.start();
        // Both photo fields are static and feed the face check, so empty values keep one test's
        // photos out of another test's request.
        AppUtils.referencePhotoBase64 = AppUtils.capturedPhotoBase64 = "";
        IOSDialogView.dialogConfig = null;
    }

    @After
    public void tearDown() {
        stub.stop();
        StandInCamera.reset();
    }

    private static Intent nextStarted(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // Waits with peek so the intent is not consumed while waiting, then consumes it once it is
        // there.
        ApiStub.waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void loginSendsOtpAndOpensOtpScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.epicEditText.setText(EPIC);
        login.mobileEditText.setText(MOBILE);
        login.loginButton.performClick();
        Intent next = nextStarted(login);
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(EPIC, next.getStringExtra("EpicNo"));
        assertEquals(MOBILE, next.getStringExtra("MobileNo"));
        // Only a successful send-otp writes an OTP for the number to the outbox.
        assertNotNull(stub.lastOtp(MOBILE));
        assertTrue(login.isFinishing());
    }

    private OTPActivity otpScreen() throws Exception {
        // Sends the OTP straight to the server, so the outbox already holds one before the screen
        // opens.
        stub.post("pollday/send-otp", new JSONObject().put("EpicNo", EPIC).put("MobileNo", MOBILE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class)
                .putExtra("EpicNo", EPIC).putExtra("MobileNo", MOBILE);
        return Robolectric.buildActivity(OTPActivity.class, intent).setup().get();
    }

    @Test
    public void outboxOtpOpensLivenessPoll() throws Exception {
        OTPActivity otp = otpScreen();
        otp.otpEditText.setText(stub.lastOtp(MOBILE));
        otp.submitButton.performClick();
        Intent next = nextStarted(otp);
        assertEquals(LivenessPollActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9001", next.getStringExtra("VID"));
        assertEquals(otp.token, next.getStringExtra("TOKEN"));
        assertFalse(otp.token.isEmpty());
        // The token must not appear in any log line.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(otp.token)));
        // The reference photo (RPhoto) is what the face check sends as Face1.
        assertEquals(otp.image1Base64, AppUtils.referencePhotoBase64);
        assertFalse(AppUtils.referencePhotoBase64.isEmpty());
    }

    @Test
    public void wrongOtpShowsServerMessageAndResendSendsNewOtp() throws Exception {
        OTPActivity otp = otpScreen();
        String first = stub.lastOtp(MOBILE);
        // Picks whichever of the two values differs from the OTP actually sent, so the submission
        // is always wrong.
        otp.otpEditText.setText(first.equals("000000") ? "111111" : "000000");
        otp.submitButton.performClick();
        Intent next = nextStarted(otp);
        assertEquals(IOSDialogView.class.getName(), next.getComponent().getClassName());
        assertEquals("Invalid OTP", IOSDialogView.dialogConfig.message);
        // A rejected OTP leaves the token empty and re-enables submit so the user can try again.
        assertEquals("", otp.token);
        assertTrue(otp.submitButton.isEnabled());

        otp.resendButton.performClick();
        ApiStub.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("OTP sent to mobile number XXXXXX3210", ShadowToast.getTextOfLatestToast());
        assertTrue(otp.resendButton.isEnabled());
        long sent = java.nio.file.Files.readAllLines(stub.server.outbox()).stream().filter(l -> l.contains(MOBILE)).count();
        // Two lines name the number: one from otpScreen and one from the resend.
        assertEquals(2, sent);
    }

    /** The liveness screen with a poll token, a location fix and a photo back from the poll camera. */
    private LivenessPollActivity livenessWithPhoto() throws Exception {
        String token = stub.token("pollday", EPIC, MOBILE);
        AppUtils.referencePhotoBase64 = "reference";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivenessPollActivity.class)
                .putExtra("VID", "9001").putExtra("Name", "Ravi Kumar").putExtra("EpicNo", EPIC).putExtra("TOKEN", token);
        LivenessPollActivity poll = Robolectric.buildActivity(LivenessPollActivity.class, intent).setup().get();
        // The action button stays disabled until a location fix arrives.
        assertFalse(poll.actionButton.isEnabled());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.6);
        fix.setLongitude(85.1);
        fix.setTime(System.currentTimeMillis());
        // The fix is delivered through the main looper, and the screen stores the latitude as the
        // string "25.6".
        shadowOf(poll.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(poll.actionButton.isEnabled());
        assertEquals("25.6", poll.latitude);

        poll.actionButton.performClick();
        Intent camera = shadowOf(poll).getNextStartedActivityForResult().intent;
        assertEquals(CameraPollActivity.class.getName(), camera.getComponent().getClassName());
        File photo = File.createTempFile("IMG_", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 48 by 64 JPEG file gives the photo view something to decode, and its bytes
            // also become the captured base64, as if the camera screen had set them.
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AppUtils.capturedPhotoBase64 = java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(photo.toPath()));
        // The status extras are empty strings, so the screen has no earlier face result and offers
        // "Verify Photo".
        shadowOf(poll).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("image", photo.getPath())
                .putExtra("StatusCode", "").putExtra("StatusMessage", "").putExtra("Similarity", ""));
        assertEquals(View.VISIBLE, poll.resultLayout.getVisibility());
        assertEquals("Verify Photo", poll.actionButton.getText().toString());
        assertNotNull(poll.photoView.getDrawable());
        return poll;
    }

    @Test
    public void faceCheckSuccessOpensWebPollOnVoteCastUrl() throws Exception {
        LivenessPollActivity poll = livenessWithPhoto();
        poll.actionButton.performClick();
        // On success the vote button appears, the action button is hidden, confirm is disabled and
        // voteCastUrl carries the VID.
        ApiStub.waitFor(() -> poll.voteButton.getVisibility() == View.VISIBLE);
        assertEquals("Face verified. You can cast your vote now.", poll.statusText.getText().toString());
        assertFalse(poll.confirmButton.isEnabled());
        assertEquals(View.GONE, poll.actionButton.getVisibility());
        assertTrue(poll.voteCastUrl.contains("/EvotingSAPI/votecast?VID=9001"));

        poll.voteButton.performClick();
        Intent next = shadowOf(poll).getNextStartedActivity();
        assertEquals(EvotingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(poll.voteCastUrl, next.getStringExtra("POLL_URL"));
    }

    @Test
    public void failedFaceCheckOffersRetake() throws Exception {
        LivenessPollActivity poll = livenessWithPhoto();
        // Replaces the captured photo with a different base64 value, for which the face check is
        // expected to report no match.
        AppUtils.capturedPhotoBase64 = "bm90IGFuIGltYWdl";
        poll.confirmButton.performClick();
        // Confirm is disabled as soon as it is clicked, before the reply arrives, and is enabled
        // again once the failure is shown.
        assertFalse(poll.confirmButton.isEnabled());
        ApiStub.waitFor(() -> poll.statusText.getVisibility() == View.VISIBLE);
        assertEquals("Face not matched. Please retake the photo.", poll.statusText.getText().toString());
        assertEquals("Retake Image", poll.actionButton.getText().toString());
        assertTrue(poll.confirmButton.isEnabled());
        assertEquals(View.GONE, poll.voteButton.getVisibility());
        // The retake label opens the camera again.
        poll.actionButton.performClick();
        assertEquals(CameraPollActivity.class.getName(),
                shadowOf(poll).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void pollCameraCountsFacesAndReturnsCapture() throws Exception {
        CameraPollActivity camera = Robolectric.buildActivity(CameraPollActivity.class).setup().get();
        // Without the camera permission nothing is bound; the grant binds the camera.
        assertFalse(StandInCamera.deliverFrame());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission result is delivered by hand, as if the system dialog had returned a
        // grant.
        camera.onRequestPermissionsResult(10, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        TextView status = camera.statusText;
        String[] expected = {"No Face Detected", "Face Detected", "Multiple Face Not Allowed"};
        for (int n = 0; n <= 2; n++) {
            // subList(0, n) yields zero, one or two face rectangles. Only exactly one face enables
            // the capture button.
            StandInCamera.faces = Arrays.asList(new Rect(100, 100, 250, 300), new Rect(380, 100, 530, 300)).subList(0, n);
            assertTrue(StandInCamera.deliverFrame());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(expected[n], status.getText().toString());
            assertEquals(n == 1, camera.captureButton.isEnabled());
        }
        // A single face must be in the latest frame before capture; otherwise the button stays
        // disabled.
        StandInCamera.faces = Collections.singletonList(new Rect(240, 140, 400, 340));
        StandInCamera.deliverFrame();
        shadowOf(Looper.getMainLooper()).idle();
        camera.captureButton.performClick();
        // Capture finishes the activity asynchronously. Its result carries the path of the saved
        // file, and it also fills AppUtils.capturedPhotoBase64.
        ApiStub.waitFor(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra("image");
        assertTrue(new File(path).isFile());
        assertFalse(AppUtils.capturedPhotoBase64.isEmpty());
    }

    @Test
    public void webPollRoutesTappedLinksAndPageClosesIt() throws Exception {
        // Built on the server origin so that the page load goes to the local server.
        String url = stub.server.origin() + "/EvotingSAPI/votecast?VID=9001&FaceID=FC1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvotingActivity.class).putExtra("POLL_URL", url);
        EvotingActivity web = Robolectric.buildActivity(EvotingActivity.class, intent).setup().get();
        WebView view = web.webView;
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // The refresh spinner is on while the first page loads.
        assertTrue(web.refreshLayout.isRefreshing());

        // Routing looks at the tapped link.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("tel:1950")));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1950", dial.getDataString());
        // Any other link loads in the same WebView and starts no activity.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, request("https://example.org/other"));
        assertEquals("https://example.org/other", shadowOf(view).getLastLoadedUrl());
        assertEquals(null, shadowOf(web).getNextStartedActivity());

        ((EvotingWebBridge) shadowOf(view).getJavascriptInterface("AndroidInterface")).closeWebView();
        assertTrue(web.isFinishing());
    }

    private static WebResourceRequest request(String url) {
        // Builds a minimal main-frame GET request with a user gesture for the given URL;
        // everything except the URL is fixed.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}

/*
 * Drives the shared ApiClient singleton end to end against the local ApiServer that ApiStub
 * starts, and sees each reply only through what the app's own handlers leave behind: the newest
 * "rslt" log line and the latest toast. setUp starts a fresh server and points the app at it
 * through the "sec.api.origin" property, and tearDown stops it and clears that property. A test
 * that needs a different origin must therefore set the property inside the test, after setUp has
 * run.
 */
package ser.dhanu.sec_evoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.LoginResponseHandler;
import app.media.AppUtils;
import app.network.ApiClient;
import ser.dhanu.sec_evoting.activity.LivenessActivity;
import ser.dhanu.sec_evoting.activity.LoginActivity;

/** The rules ApiClient rests on, each seen through a handler of the first commit. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ApiStub stub;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    /**
     * Returns the newest "rslt" log message, or null while none exists. Tests poll it through
     * ApiStub.waitFor, which runs the main looper so that a reply the handler logs there becomes
     * visible.
     */
    private static String lastRslt() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("rslt");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void anErrorStatusPassesThroughWithItsObjectReplyWrapped() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ApiClient.instance.prepare();
        // The origin property sends this request to the local server. That server has no such
        // endpoint and answers with an error status and a JSON object body, and the handler must
        // still receive that object wrapped in a one-element array.
        ApiClient.instance.post("https://sec25.bihar.gov.in/EvotingSAPI/api/no-such-endpoint", new JSONObject(), new LoginResponseHandler(login));
        ApiStub.waitFor(() -> lastRslt() != null);
        assertTrue(lastRslt(), lastRslt().startsWith("[{\"Message\":\"No HTTP resource"));
        assertEquals("No HTTP resource was found that matches the request URI !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedConnectionStillReachesTheHandler() throws Exception {
        // Replaces the origin set in setUp with a loopback port that refuses connections. The
        // handler is still expected to run, and it receives an empty array, which shows up as the
        // "[]" log and the failure toast.
        System.setProperty("sec.api.origin", "http://127.0.0.1:1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.epicNo = "ABC1234567";
        login.mobileNo = "9876543210";
        LoginActivity.sendOtp(login);
        ApiStub.waitFor(() -> lastRslt() != null);
        assertEquals("[]", lastRslt());
        assertEquals("OTP Not Sent !!", ShadowToast.getTextOfLatestToast());
    }

    private LivenessActivity matchFaceWith(Map<String, Object> voter, String token) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivenessActivity.class)
                .putExtra("AUTO_ID", (String) voter.get("AUTO_ID")).putExtra("TOKEN", token);
        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, intent).setup().get();
        // Clears earlier toasts so that the wait ends on this call's outcome: either a failure
        // toast or, on success, text in attemptText.
        ShadowToast.reset();
        LivenessActivity.matchFace(liveness);
        ApiStub.waitFor(() -> ShadowToast.getTextOfLatestToast() != null || liveness.attemptText.getText().length() > 0);
        return liveness;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAuthorizationHeaderIsSent() throws Exception {
        Map<String, Object> voter = ((List<Map<String, Object>>) stub.server.data().get("voters")).get(0);
        AppUtils.capturedPhotoBase64 = (String) voter.get("Photo");
        // A token the server does not accept comes back as its unauthorized message. The second
        // call uses a real voter token obtained over HTTP and succeeds, which shows that the TOKEN
        // extra reaches the server as the authorization header.
        matchFaceWith(voter, "not-a-token");
        assertEquals("Token is missing.(Unauthorized) !!", ShadowToast.getTextOfLatestToast());
        String token = stub.token("voter", (String) voter.get("EPIC_NO"), (String) voter.get("MobileNo"));
        LivenessActivity liveness = matchFaceWith(voter, token);
        assertEquals("Face matched successfully.", liveness.attemptText.getText().toString());
    }
}

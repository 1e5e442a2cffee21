/*
 * Runs an ApiServer in-process for each test and wires the app to it. start lets the OS pick a
 * free port, loads the voter data file, gives the server a new temporary outbox file where OTPs
 * are written, publishes the server's origin in "sec.api.origin" and marks the network as online.
 * token and post call the server directly over HttpURLConnection, bypassing ApiClient, and lastOtp
 * reads the outbox back. stop must be called to clear the property and shut the server down, and
 * waitFor pumps the Robolectric main looper so that callbacks the app posts there run while the
 * test thread waits.
 */
package ser.dhanu.sec_evoting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import apistub.ApiServer;

/**
 * Test helper: starts the API server stand-in (stubs/server) in-process on a free port with a
 * fresh outbox, and points ApiClient at it through the "sec.api.origin" property.
 */
public final class ApiStub {
    public final ApiServer server;

    private ApiStub(ApiServer server) {
        this.server = server;
    }

    public static ApiStub start() throws Exception {
        // A new temporary file for every start keeps OTPs written during one test out of the next
        // test's lastOtp lookups.
        Path outbox = Files.createTempFile("sec-outbox", ".txt");
        // Port 0 lets the OS choose a free port. The data path is relative to the working
        // directory of the test run.
        ApiServer server = ApiServer.start(0, Paths.get("stubs/server/data.json"), outbox);
        System.setProperty("sec.api.origin", server.origin());
        online();
        return new ApiStub(server);
    }

    /** Gives the active network the capabilities AppUtils.isNetworkAvailable asks for. */
    public static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED);
        // Attaches the capability set to whichever network is active at this moment, so the online
        // state holds only for that network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** The last OTP the stand-in "sent" to this mobile number (read from the outbox), or null. */
    public String lastOtp(String mobile) throws Exception {
        return ApiServer.lastOtp(server.outbox(), mobile);
    }

    /**
     * Logs a data-file voter in over HTTP (send-otp, then verify-otp with the outbox OTP) and returns
     * the token. kind "pollday" gives a poll-day token, "voter" a registration token.
     */
    public String token(String kind, String epicNo, String mobile) throws Exception {
        JSONObject body = new JSONObject().put("EpicNo", epicNo).put("MobileNo", mobile);
        post(kind + "/send-otp", body);
        // The same body object is reused, so adding OTP turns the send-otp request into the
        // verify-otp request. lastOtp must be read only after send-otp has returned. If no OTP was
        // written, put with a null value removes the key instead of adding it.
        body.put("OTP", lastOtp(mobile));
        // Expects the reply shape [{"data":{"Token":...}}]. An error reply has a different shape
        // and makes this line throw a JSONException.
        return post(kind + "/verify-otp", body).getJSONObject(0).getJSONObject("data").getString("Token");
    }

    /** Posts straight to the stand-in (not through the app) and returns the reply array. */
    public JSONArray post(String endpoint, JSONObject body) throws Exception {
        // The URL is the origin, then the ApiServer.API prefix, then the endpoint; for example
        // "pollday/send-otp" ends up directly after that prefix.
        HttpURLConnection c = (HttpURLConnection) new URL(server.origin() + ApiServer.API + endpoint).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Statuses of 400 and above are read from the error stream, so an error reply still parses
        // as a JSON array instead of getInputStream throwing an IOException.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    public void stop() {
        // The property is cleared before the server stops, so nothing started afterwards targets a
        // dead origin.
        System.clearProperty("sec.api.origin");
        server.stop();
    }

    /** Runs the main looper until the condition holds (an ApiClient reply has arrived), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs every task already queued on the main looper, which is where app
            // callbacks land. The condition is checked right afterwards, so a condition satisfied
            // by those tasks ends the wait without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for a reply");
            // The short sleep gives background network threads time to make progress between
            // looper passes; the wall-clock deadline above bounds the whole loop.
            Thread.sleep(20);
        }
    }
}

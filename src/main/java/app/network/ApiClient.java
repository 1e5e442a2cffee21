/*
 * Callers share one instance and follow a fixed order: prepare, then any addHeader calls, then
 * post. post copies the headers at that moment, so the next caller can start over at once. Each
 * post runs on its own new thread, so two posts made together may answer in either order. The
 * callback always gets a status and a non-null array: the HTTP code with the parsed body, or -1
 * with an empty array when no reply could be read.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

import app.session.TrustAllCertificatesManager;

/**
 * Posts JSON to the API and hands the reply to a callback on the main thread. The system property
 * "sec.api.origin", when set, replaces the API origin in every URL.
 */
public final class ApiClient {
    /**
     * Shared by every screen, so the header map is shared too: a prepare by one caller clears
     * headers another caller added but has not yet posted.
     */
    public static final ApiClient instance = new ApiClient();

    private static final String ORIGIN = "https://sec25.bihar.gov.in";

    private final Map<String, String> headers = new LinkedHashMap<>();

    public interface ResponseCallback {
        void onResponse(int code, JSONArray reply);
    }

    /** Clears the headers of the previous request. */
    public void prepare() {
        synchronized (headers) {
            headers.clear();
        }
    }

    public void addHeader(String name, String value) {
        synchronized (headers) {
            headers.put(name, value);
        }
    }

    public void post(String url, JSONObject body, ResponseCallback callback) {
        final Map<String, String> sent;
        synchronized (headers) {
            // Copied under the same lock as prepare and addHeader; header changes after this line
            // do not reach this request.
            sent = new LinkedHashMap<>(headers);
        }
        final String origin = System.getProperty("sec.api.origin");
        // Example: with the property set to O, ORIGIN + "/EvotingSAPI/api/app/version" becomes O +
        // "/EvotingSAPI/api/app/version"; a null or empty property, or a URL not starting with
        // ORIGIN, is used unchanged.
        final String target = origin != null && !origin.isEmpty() && url.startsWith(ORIGIN)
                ? origin + url.substring(ORIGIN.length()) : url;
        // Serialised on the caller's thread, so later edits to body do not change what is sent.
        final String payload = body.toString();
        new Thread(() -> {
            int code;
            JSONArray reply;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                if (connection instanceof HttpsURLConnection) {
                    SSLContext tls = SSLContext.getInstance("TLS");
                    tls.init(null, new TrustManager[]{new TrustAllCertificatesManager()}, null);
                    ((HttpsURLConnection) connection).setSSLSocketFactory(tls.getSocketFactory());
                }
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setRequestProperty("Accept", "application/json");
                // Applied after the defaults, so a caller header named Content-Type or Accept
                // replaces them.
                for (Map.Entry<String, String> header : sent.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload.getBytes(StandardCharsets.UTF_8));
                }
                code = connection.getResponseCode();
                // Codes of 400 and up read the error stream, which can be null; an empty body then
                // gives an empty array, so a 404 without a body reaches the callback as 404 and
                // [].
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                reply = toArray(in == null ? "" : read(in));
                connection.disconnect();
            } catch (Exception e) {
                // No reply (refused, timed out, unreadable): the handlers' "other code" branch.
                code = -1;
                reply = new JSONArray();
            }
            final int status = code;
            final JSONArray result = reply;
            // Delivered on the main looper, so callbacks may update views directly.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(status, result));
        }, "ApiClient").start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = stream.read(chunk)) != -1) buffer.write(chunk, 0, n);
            return buffer.toString("UTF-8");
        }
    }

    /** An array reply as it is; an object reply wrapped in a one-element array; anything else empty. */
    private static JSONArray toArray(String text) {
        String trimmed = text.trim();
        try {
            // Examples: "[1,2]" is parsed as is, "{"a":1}" becomes [{"a":1}], and "", plain text
            // or broken JSON all give [].
            if (trimmed.startsWith("[")) return new JSONArray(trimmed);
            if (trimmed.startsWith("{")) return new JSONArray().put(new JSONObject(trimmed));
        } catch (Exception ignored) {
        }
        return new JSONArray();
    }
}

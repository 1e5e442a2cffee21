// Stand-in for the e-voting API server (https://sec25.bihar.gov.in/EvotingSAPI/api/, not reachable
// from tests): a plain JDK HttpServer on 127.0.0.1 serving every endpoint the app posts to, from one
// data file (stubs/server/data.json). OTPs are random and appended to an outbox file (stand-in for
// the SMS gateway); tokens are issued on OTP verify; registrations are kept in memory.
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public final class ApiServer {
    public static final String API = "/EvotingSAPI/api/";

    private final HttpServer http;
    private final Map<String, Object> data;
    private final Path outbox;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger ids = new AtomicInteger(1000);
    /** "poll|EPIC" or "reg|EPIC" -> {mobile, otp}. */
    private final Map<String, String[]> pendingOtps = Collections.synchronizedMap(new HashMap<>());
    /** token -> {kind, EPIC}. */
    private final Map<String, String[]> tokens = Collections.synchronizedMap(new HashMap<>());
    /** FaceID -> VID, from face/match. */
    private final Map<String, String> faceIds = Collections.synchronizedMap(new HashMap<>());
    /** EPIC (upper case) -> registration row. */
    private final Map<String, Map<String, Object>> registrations = Collections.synchronizedMap(new LinkedHashMap<>());

    private ApiServer(HttpServer http, Map<String, Object> data, Path outbox) {
        this.http = http;
        this.data = data;
        this.outbox = outbox;
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the given data file and outbox file. */
    @SuppressWarnings("unchecked")
    public static ApiServer start(int port, Path dataFile, Path outbox) throws IOException {
        System.setProperty("java.awt.headless", "true");
        Map<String, Object> data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer server = new ApiServer(http, data, outbox);
        for (Map<String, Object> seed : list(data.get("registrations"))) {
            Map<String, Object> voter = server.voterByEpic(str(seed, "EpicNo"));
            if (voter != null) server.register(voter, seed);
        }
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Path outbox() {
        return outbox;
    }

    /** The parsed data file; a test may change values (for example version.VERSION) before a request. */
    public Map<String, Object> data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP written to the outbox for this mobile number, or null. */
    public static String lastOtp(Path outbox, String mobile) throws IOException {
        if (!Files.exists(outbox)) return null;
        String otp = null;
        for (String line : Files.readAllLines(outbox, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f.length >= 3 && f[1].equals(mobile)) otp = f[2];
        }
        return otp;
    }

    /** java apistub.ApiServer [port] [outbox file] [data file] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path outbox = Paths.get(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/sec-api-outbox.txt");
        Path dataFile = Paths.get(args.length > 2 ? args[2] : "stubs/server/data.json");
        ApiServer server = start(port, dataFile, outbox);
        System.out.println("API stand-in on " + server.origin() + API + " (outbox: " + outbox.toAbsolutePath() + ")");
    }

    // ---- HTTP plumbing ----

    /** An HTTP error; its body is a plain object, as the real API sends errors. */
    private static final class Reply extends Exception {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/EvotingSAPI/votecast")) {
                code = 200;
                type = "text/html; charset=utf-8";
                bytes = voteCastPage(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith(API) && exchange.getRequestMethod().equals("POST")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> req = (Map<String, Object>) Json.parse(readBody(exchange.getRequestBody()));
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                Object result = api(path.substring(API.length()), req, auth);
                code = 200;
                bytes = Json.write(result).getBytes(StandardCharsets.UTF_8);
            } else {
                throw new Reply(404, map("Message", "No HTTP resource was found that matches the request URI '" + path + "'."));
            }
        } catch (Reply r) {
            code = r.code;
            bytes = Json.write(r.body).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            bytes = Json.write(map("Message", "An error has occurred.", "ExceptionMessage", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
        return buffer.toString("UTF-8");
    }

    // ---- endpoints ----

    private Object api(String endpoint, Map<String, Object> req, String auth) throws Exception {
        switch (endpoint) {
            case "app/schedule": {
                Map<String, Object> schedule = new LinkedHashMap<>();
                schedule.put("status", "success");
                schedule.putAll(obj(data.get("schedule")));
                return one(schedule);
            }
            case "app/version":
                return one(new LinkedHashMap<>(obj(data.get("version"))));
            case "master/districts":
                return new ArrayList<>(list(data.get("districts")));
            case "master/nagarpalikas": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> n : list(data.get("nagarpalikas")))
                    if (str(n, "d").equals(str(req, "DistrictID"))) out.add(n);
                return out;
            }
            case "master/wards": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> w : list(data.get("wards")))
                    if (str(w, "NPID").equals(str(req, "NPID"))) out.add(map("i", str(w, "i")));
                return out;
            }
            case "voter/search-epic": {
                Map<String, Object> voter = voterByEpic(str(req, "EpicNo"));
                if (voter == null) return failed("Record Not Found !!");
                return succeeded(Collections.singletonList(voterRow(voter)));
            }
            case "voter/search-name":
                return searchByName(req);
            case "voter/send-otp":
                return sendOtp("reg", req);
            case "voter/verify-otp":
                return verifyOtp("reg", req);
            case "face/match": {
                requireToken(auth, "reg");
                Map<String, Object> voter = voterById(str(req, "VID"));
                if (voter == null) return failed(map("Message", "Voter not found", "FaceID", ""));
                if (!facesMatch(voter, str(req, "Face2")))
                    return failed(map("Message", "Face not matched. Please retake the photo.", "FaceID", ""));
                String faceId = "FM" + ids.incrementAndGet();
                faceIds.put(faceId, str(voter, "AUTO_ID"));
                return succeeded(map("Message", "Face matched successfully.", "FaceID", faceId));
            }
            case "voter/register":
                return registerVoter(req, requireToken(auth, "reg"));
            case "voter/status": {
                Map<String, Object> row = registrations.get(str(req, "EpicNo").toUpperCase(Locale.ROOT));
                if (row == null) return failed("No registration found for EPIC No " + str(req, "EpicNo"));
                return succeeded(Collections.singletonList(row));
            }
            case "pollday/send-otp":
                return sendOtp("poll", req);
            case "pollday/verify-otp":
                return verifyOtp("poll", req);
            case "pollday/face-check": {
                String[] token = requireToken(auth, "poll");
                Map<String, Object> voter = voterById(str(req, "VID"));
                if (voter == null || !str(voter, "EPIC_NO").equalsIgnoreCase(token[1]))
                    return failed(map("Message", "Voter not found for this session", "FaceID", ""));
                if (!facesMatch(voter, str(req, "Face2")))
                    return failed(map("Message", "Face not matched. Please retake the photo.", "FaceID", ""));
                String faceId = "FC" + ids.incrementAndGet();
                String url = origin() + "/EvotingSAPI/votecast?VID=" + str(voter, "AUTO_ID") + "&FaceID=" + faceId;
                return succeeded(map("Message", "Face verified. You can cast your vote now.", "FaceID", faceId, "VoteCastUrl", url));
            }
            case "pollday/contesting-candidates": {
                requireToken(auth, "poll");
                String post = str(req, "PostID");
                String ward = str(req, "WardNo");
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : list(data.get("candidates"))) {
                    if (!str(c, "NPID").equals(str(req, "NPID")) || !str(c, "post_id").equals(post)) continue;
                    // Mayor and Deputy Mayor are elected across the nagarpalika (WardNo "-1").
                    if (!post.equals("1") && !post.equals("2") && !str(c, "WardNo").equals(ward)) continue;
                    Map<String, Object> row = new LinkedHashMap<>(c);
                    row.put("symbol_url", origin() + "/EvotingSAPI/symbols/" + str(c, "symbol_id") + ".png");
                    out.add(row);
                }
                if (out.isEmpty()) return failed("No contesting candidates found");
                return succeeded(out);
            }
            default:
                throw new Reply(404, map("Message", "No HTTP resource was found that matches the request URI '" + API + endpoint + "'."));
        }
    }

    private Object searchByName(Map<String, Object> req) {
        String name = str(req, "Name").trim().toLowerCase(Locale.ROOT);
        // The eSearch form sends the age field's text as RName.
        String age = str(req, "RName").trim();
        String gender = str(req, "Gender");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> v : list(data.get("voters"))) {
            if (!str(v, "NPID").equals(str(req, "NPID")) || !str(v, "WardNo").equals(str(req, "WardNo"))) continue;
            String full = (str(v, "FM_NAME_V1") + " " + str(v, "LASTNAME_V1")).toLowerCase(Locale.ROOT);
            if (!name.isEmpty() && !full.contains(name)) continue;
            if (!age.isEmpty() && !age.equals(str(v, "AGE"))) continue;
            if (!gender.isEmpty() && !gender.equalsIgnoreCase(str(v, "GENDER"))) continue;
            out.add(voterRow(v));
        }
        if (out.isEmpty()) return failed("Record Not Found !!");
        return succeeded(out);
    }

    private Object sendOtp(String kind, Map<String, Object> req) throws IOException {
        String epic = str(req, "EpicNo");
        String mobile = str(req, "MobileNo");
        Map<String, Object> voter = voterByEpic(epic);
        if (voter == null) return failed("No voter found for EPIC No " + epic);
        if (!mobile.matches("\\d{10}")) return failed("Enter a valid 10 digit mobile number");
        if (kind.equals("poll")) {
            Map<String, Object> reg = registrations.get(epic.toUpperCase(Locale.ROOT));
            boolean known = mobile.equals(str(voter, "MobileNo")) || (reg != null && mobile.equals(str(reg, "Phone")));
            if (!known) return failed("Mobile number is not linked with this EPIC No");
        }
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        pendingOtps.put(kind + "|" + epic.toUpperCase(Locale.ROOT), new String[]{mobile, otp});
        String line = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "\t" + mobile + "\t" + otp + "\t"
                + (kind.equals("poll") ? "poll-login" : "registration") + "\t" + epic.toUpperCase(Locale.ROOT) + "\n";
        Files.write(outbox, line.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return succeeded(map("Message", "OTP sent to mobile number XXXXXX" + mobile.substring(6)));
    }

    private Object verifyOtp(String kind, Map<String, Object> req) {
        String epic = str(req, "EpicNo").toUpperCase(Locale.ROOT);
        String[] pending = pendingOtps.get(kind + "|" + epic);
        if (pending == null || !pending[0].equals(str(req, "MobileNo")) || !pending[1].equals(str(req, "OTP")))
            return failed("Invalid OTP");
        pendingOtps.remove(kind + "|" + epic);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new String[]{kind, epic});
        if (kind.equals("reg")) return succeeded(map("Message", "OTP verified", "Token", token));
        Map<String, Object> voter = voterByEpic(epic);
        Map<String, Object> details = map("VID", str(voter, "AUTO_ID"),
                "Name", str(voter, "FM_NAME_V1") + " " + str(voter, "LASTNAME_V1"), "RPhoto", str(voter, "Photo"));
        return succeeded(map("Message", "OTP verified", "Token", token, "Details", Collections.singletonList(details)));
    }

    private Object registerVoter(Map<String, Object> req, String[] token) {
        String epic = str(req, "EpicNo").toUpperCase(Locale.ROOT);
        Map<String, Object> voter = voterByEpic(epic);
        if (voter == null || !epic.equals(token[1]) || !str(voter, "AUTO_ID").equals(str(req, "Vid")))
            return failed("Voter details do not match this session");
        if (registrations.containsKey(epic)) return failed("This EPIC No is already registered for e-Voting");
        if (!str(voter, "AUTO_ID").equals(faceIds.get(str(req, "FaceID")))) return failed("Face verification is required before registration");
        if (!decodesAsImage(str(req, "Photo"))) return failed("Photo is missing or invalid");
        if (str(req, "Latitude").isEmpty() && str(req, "Longitude").isEmpty()) return failed("Location is required");
        Map<String, Object> seed = new LinkedHashMap<>(req);
        seed.put("IsRoVerified", "Pending");
        seed.put("RoVerifiedOn", "");
        seed.put("IdentityVerifiedOn", "");
        seed.put("CreatedAt", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        Map<String, Object> row = register(voter, seed);
        return succeeded(map("Message", "Registration successful. Your reference id is " + str(row, "Id") + "."));
    }

    /** Builds the row that voter/status reports, from the voter and the registration request. */
    private Map<String, Object> register(Map<String, Object> voter, Map<String, Object> req) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Id", String.valueOf(ids.incrementAndGet()));
        row.put("NPID", str(voter, "NPID"));
        row.put("Ward", str(voter, "WardNo"));
        row.put("Booth", str(voter, "BoothNo"));
        row.put("SlNoInWard", str(voter, "SlNoInWard"));
        row.put("EpicNo", str(voter, "EPIC_NO"));
        row.put("Phone", str(req, "Phone"));
        row.put("Email", str(req, "Email"));
        row.put("Photo", str(req, "Photo"));
        row.put("EntryBy", "-1");
        row.put("CreatedAt", str(req, "CreatedAt"));
        row.put("IsVerified", "-1");
        row.put("IsRoVerified", str(req, "IsRoVerified"));
        row.put("RoVerifiedOn", str(req, "RoVerifiedOn"));
        row.put("IdentityVerifiedBy", str(req, "IdentityVerifiedBy"));
        row.put("IdentityVerifiedOn", str(req, "IdentityVerifiedOn"));
        row.put("VPhoto", str(voter, "Photo"));
        row.put("Image", str(req, "Photo"));
        row.put("FM_NAME_V1", str(voter, "FM_NAME_V1"));
        row.put("LASTNAME_V1", str(voter, "LASTNAME_V1"));
        row.put("RLN_FM_NM_V1", str(voter, "RLN_FM_NM_V1"));
        row.put("RLN_L_NM_V1", str(voter, "RLN_L_NM_V1"));
        row.put("GENDER", str(voter, "GENDER"));
        row.put("AGE", str(voter, "AGE"));
        registrations.put(str(voter, "EPIC_NO").toUpperCase(Locale.ROOT), row);
        return row;
    }

    private String[] requireToken(String auth, String kind) throws Reply {
        String[] token = null;
        if (auth != null && auth.startsWith("Bearer ")) token = tokens.get(auth.substring(7).trim());
        if (token == null || !token[0].equals(kind)) throw new Reply(401, map("Message", "Authorization has been denied for this request."));
        return token;
    }

    /**
     * Compares no faces: any captured string that decodes as an image passes for any voter with a
     * non-empty stored photo.
     */
    private boolean facesMatch(Map<String, Object> voter, String captured) {
        return !str(voter, "Photo").isEmpty() && decodesAsImage(captured);
    }

    private static boolean decodesAsImage(String base64) {
        if (base64 == null || base64.isEmpty()) return false;
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64))) != null;
        } catch (Exception e) {
            return false;
        }
    }

    private Map<String, Object> voterByEpic(String epic) {
        for (Map<String, Object> v : list(data.get("voters")))
            if (str(v, "EPIC_NO").equalsIgnoreCase(epic.trim())) return v;
        return null;
    }

    private Map<String, Object> voterById(String vid) {
        for (Map<String, Object> v : list(data.get("voters")))
            if (str(v, "AUTO_ID").equals(vid)) return v;
        return null;
    }

    /** A voter as the search endpoints report it: everything but the private mobile number. */
    private static Map<String, Object> voterRow(Map<String, Object> voter) {
        Map<String, Object> row = new LinkedHashMap<>(voter);
        row.remove("MobileNo");
        return row;
    }

    private static String voteCastPage(String query) {
        String q = query == null ? "" : query.replace("&", "&amp;").replace("<", "&lt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>e-Voting</title></head><body>"
                + "<h2>e-Voting ballot</h2><p>Session: " + q + "</p>"
                + "<button id=\"done\" onclick=\"AndroidInterface.closeWebView()\">Close</button>"
                + "</body></html>";
    }

    // ---- small helpers ----

    private static List<Object> one(Object o) {
        return Collections.singletonList(o);
    }

    private static List<Object> succeeded(Object payload) {
        return one(map("status", "success", "data", payload));
    }

    private static List<Object> failed(Object messageOrData) {
        Object payload = messageOrData instanceof String ? map("Message", messageOrData) : messageOrData;
        return one(map("status", "failed", "data", payload));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : v.toString();
    }
}

/*
 * Drives several classes with inputs built by hand and checks their outputs. Two events are
 * persisted through FaceResultHandler into an SQLiteEventStore, and the table row counts are
 * checked. The rows are then read back with another FaceResultHandler. A nested parcel is built
 * field by field and decoded into a GoogleSignInAccount. A tiny YUV frame is converted to NV21,
 * and a warning from FrameFormatChecker is triggered by the simulated frame rate. Priority
 * mapping, point mapping, rotation checks and CodedException's input check are also covered.
 */
package app.roles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.Image;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.google.android.datatransport.Priority;
import com.google.mlkit.vision.common.InputImage;
import app.error.CodedException;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import app.priority.PriorityMapping;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.TransportContext;
import app.vision.FrameFormatChecker;
import app.vision.ImageConverter;
import app.vision.ImageTransforms;
import auth.signin.SignInAccountCreator;
import camera.face.FaceResultHandler;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent;
import com.google.android.datatransport.runtime.AutoValue_EventInternal;
import com.google.android.datatransport.runtime.EncodedPayload;
import upload.UploadTask;

@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {

    /**
     * Builds an event with fixed times, a JSON-encoded payload and a single lens metadata entry,
     * so only the name, payload and code differ between calls.
     */
    private static AutoValue_EventInternal event(String name, byte[] payload, Integer code) {
        AutoValue_EventInternal.Builder builder = new AutoValue_EventInternal.Builder();
        builder.transportName = name;
        builder.eventMillis = 1700000000000L;
        builder.uptimeMillis = 42;
        builder.payload = new EncodedPayload(new Encoding("json"), payload);
        builder.code = code;
        builder.metadata = Collections.singletonMap("lens", "front");
        return builder.build();
    }

    @Test
    public void eventsWrittenByApplyAreReadBackByFaceResultHandler() {
        SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), new EventStoreConfig(10_000_000, 80));
        TransportContext record = new TransportContext();
        record.backendName = "faces";
        record.priority = Priority.HIGHEST;
        record.extras = new byte[] {1, 2};
        byte[] large = new byte[200];
        // Bytes 0 to 199; the casts wrap values above 127 to negatives, so signed bytes must also
        // survive the round trip.
        for (int i = 0; i < large.length; i++) large[i] = (byte) i;
        UploadTask upload = new UploadTask(store, new JobInfoScheduler(RuntimeEnvironment.getApplication(), store, null));
        // execute() persists through FaceDetectionHandler.apply: one chunked payload, one inline payload
        new FaceResultHandler(upload, record, event("big", large, 7)).execute();
        new FaceResultHandler(upload, record, event("small", new byte[] {9}, null)).execute();

        SQLiteDatabase db = store.getDatabase();
        // Both events share one context, so it is stored once.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "transport_contexts"));
        assertEquals(3, DatabaseUtils.queryNumEntries(db, "event_payloads"));
        // One metadata row per event, as each carries only the lens entry.
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "event_metadata"));
        // Only this context's rows, ordered by _id so the event written first comes back first.
        Cursor cursor = db.rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline"
                + " FROM events WHERE context_id = ? ORDER BY _id", new String[] {String.valueOf(SQLiteEventStore.findContextId(db, record))});
        ArrayList<AutoValue_PersistedEvent> read = new ArrayList<>();
        // Turns each cursor row into a persisted event appended to read.
        new FaceResultHandler(store, read, record).apply(cursor);

        assertEquals(2, read.size());
        AutoValue_EventInternal big = read.get(0).event, small = read.get(1).event;
        assertEquals("big", big.getTransportName());
        // The chunked payload is reassembled byte for byte.
        assertArrayEquals(large, big.getEncodedPayload().bytes);
        assertEquals(new Encoding("json"), big.getEncodedPayload().encoding);
        assertEquals(Integer.valueOf(7), big.getCode());
        assertEquals(1700000000000L, big.getEventMillis());
        assertArrayEquals(new byte[] {9}, small.getEncodedPayload().bytes);
        // A null code stays null rather than becoming 0.
        assertNull(small.getCode());
    }

    /** Writes one field as SignInAccountCreator reads it: header (id, size in the next int), size, value. */
    private static void field(Parcel parcel, int id, Consumer<Parcel> value) {
        // The high 16 bits are set and the low 16 hold the id, so id 4 gives 0xFFFF0004.
        parcel.writeInt(0xFFFF0000 | id);
        int sizeAt = parcel.dataPosition();
        // Placeholder for the size, overwritten once the value has been written.
        parcel.writeInt(0);
        value.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        // The size counts only the value bytes, not the size int itself. For writeInt(3), end is
        // sizeAt + 8, so the size is 4.
        parcel.writeInt(end - sizeAt - 4);
        // Moves back to the end so the next field is appended after this one.
        parcel.setDataPosition(end);
    }

    @Test
    public void signInAccountComesBackFromParcel() {
        Parcel parcel = Parcel.obtain();
        // Field 0 wraps the whole account, and its size covers every nested field below.
        field(parcel, 0, account -> {
            field(account, 1, p -> p.writeInt(3));
            field(account, 2, p -> p.writeString("id-1"));
            field(account, 4, p -> p.writeString("voter@example.org"));
            field(account, 6, p -> Uri.parse("https://example.org/p.png").writeToParcel(p, 0));
            field(account, 8, p -> p.writeLong(1234L));
            field(account, 10, p -> {
                p.writeInt(1);
                p.writeInt(1);
                // A scope is itself a nested object whose string sits under id 1.
                field(p, 0, scope -> field(scope, 1, s -> s.writeString("email")));
            });
            // Field 40 is checked by no assertion; the final assertion still requires the reader
            // to pass its bytes.
            field(account, 40, p -> p.writeInt(7));
            field(account, 12, p -> p.writeString("client"));
        });
        // Rewinds so the reader starts at the outer header.
        parcel.setDataPosition(0);

        GoogleSignInAccount back = (GoogleSignInAccount) new SignInAccountCreator().createFromParcel(parcel);

        assertEquals(3, back.networkType);
        assertEquals("id-1", back.id);
        // No field carried an access token, so it stays null.
        assertNull(back.accessToken);
        assertEquals("voter@example.org", back.email);
        assertEquals(Uri.parse("https://example.org/p.png"), back.photoUrl);
        assertEquals(1234L, back.expirationTimeSeconds);
        assertEquals("email", ((Scope) back.grantedSignInScopes.get(0)).uri);
        assertEquals("client", back.serverClientId);
        // The reader stopped exactly at the end, so it consumed every field, including the nested
        // ones.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    /** A camera frame of the given format, with one plane per buffer (row stride = width of that plane). */
    private static Image frame(int format, int width, int height, byte[]... planes) {
        // A minimal frame whose planes are packed with pixel stride 1. The first plane's rows are
        // width bytes long and the others width / 2, so a 4-wide frame has chroma stride 2.
        return new Image() {
            @Override public int getFormat() { return format; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public void close() { }
            @Override public Plane[] getPlanes() {
                Plane[] result = new Plane[planes.length];
                for (int i = 0; i < planes.length; i++) {
                    int stride = i == 0 ? width : width / 2;
                    ByteBuffer buffer = ByteBuffer.wrap(planes[i]);
                    result[i] = new Plane() {
                        @Override public int getRowStride() { return stride; }
                        @Override public int getPixelStride() { return 1; }
                        @Override public ByteBuffer getBuffer() { return buffer; }
                    };
                }
                return result;
            }
        };
    }

    @Test
    public void imageConverterTurnsYuvFrameIntoNv21() throws Exception {
        byte[] y = {10, 11, 12, 13, 20, 21, 22, 23};
        // A 4 by 2 frame: eight luma bytes, with chroma {1, 2} in the second plane and {5, 6} in
        // the third.
        InputImage frame = InputImage.fromMediaImage(frame(35, 4, 2, y, new byte[] {1, 2}, new byte[] {5, 6}), 0);

        // Output length is 8 + 2 + 2 = 12, width times height times 1.5.
        ByteBuffer nv21 = ImageConverter.convertToByteBuffer(frame);

        // the full luma block, then V and U interleaved, V first
        assertArrayEquals(new byte[] {10, 11, 12, 13, 20, 21, 22, 23, 5, 1, 6, 2}, nv21.array());
    }

    @Test
    public void frameFormatCheckerWarnsOnlyAtStreamingRates() {
        FrameFormatChecker checker = new FrameFormatChecker();
        // A frame with format -1 and no planes.
        InputImage bitmapFrame = InputImage.fromMediaImage(frame(-1, 4, 2), 0);
        for (int i = 0; i < 6; i++) {           // one frame every 1.5 s: any five span 6 s
            checker.recordFrame(bitmapFrame);
            // Under Robolectric, SystemClock.sleep moves the simulated clock forward, so no real
            // time passes.
            SystemClock.sleep(1500);
        }
        assertEquals(0, ShadowLog.getLogsForTag("StreamingFormatChecker").size());
        for (int i = 0; i < 5; i++) {           // five frames 100 ms apart: streaming
            checker.recordFrame(bitmapFrame);
            SystemClock.sleep(100);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StreamingFormatChecker");
        // The whole burst produces one warning, not one per fast frame.
        assertEquals(1, logs.size());
        assertEquals(android.util.Log.WARN, logs.get(0).type);
    }

    @Test
    public void priorityMappingMapsBothWaysAndRejectsUnknownValues() {
        for (Priority priority : Priority.values()) {
            // Every priority survives a round trip through its int value.
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.getValue(priority)));
        }
        assertEquals(2, PriorityMapping.getValue(Priority.HIGHEST));
        // No priority has value 3, so decoding it throws, with the value in the message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PriorityMapping.fromValue(3));
        assertEquals("Unknown Priority for value 3", e.getMessage());
    }

    @Test
    public void imageTransformsAndCodedExceptionCheckTheirInput() {
        // A mutable list, because mapPoints writes the mapped points back into it.
        ArrayList<PointF> points = new ArrayList<>(List.of(new PointF(1, 2), new PointF(3, 4)));
        Matrix shift = new Matrix();
        shift.setTranslate(10, 20);
        ImageTransforms.mapPoints(points, shift);
        // (3, 4) shifted by (10, 20) gives (13, 24).
        assertEquals(new PointF(13, 24), points.get(1));
        // 180 degrees is two quarter turns; 360 is rejected rather than wrapped to zero.
        assertEquals(2, ImageTransforms.degreesToQuarterTurns(180));
        assertEquals("Invalid rotation: 360",
                assertThrows(IllegalArgumentException.class, () -> ImageTransforms.degreesToQuarterTurns(360)).getMessage());
        // An empty message is refused even with a code.
        assertThrows(IllegalArgumentException.class, () -> new CodedException("", 13));
    }
}

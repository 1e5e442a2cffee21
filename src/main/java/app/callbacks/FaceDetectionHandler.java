/*
 * Serves three unrelated callbacks from one holder of three objects. As a provider, it assembles a
 * JobInfoScheduler from a context, an event store and a scheduler config. As a database
 * transaction, it writes one event into SQLite and creates its transport context row if needed. It
 * splits a large payload into numbered chunks, stores each metadata pair, and returns the new
 * event row id, or -1 when the database is full. As a face detection success listener, it sets the
 * poll screen's capture button and status text from the face count and then closes the analysed
 * frame.
 */
package app.callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.face.Face;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import app.context.ContextHolder;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreConfig;
import app.priority.PriorityMapping;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.mlkit.vision.common.InputImage;
import ser.dhanu.sec_evoting.activity.CameraPollActivity;

/**
 * The three untyped fields mean different things depending on which interface method is called.
 * get() reads them as context holder, event store provider and scheduler config provider. apply()
 * reads them as database, transport context and event. onSuccess() reads them as face counter, image
 * proxy and activity.
 */
public final class FaceDetectionHandler implements OnSuccessListener, Provider, SQLiteEventStore.DatabaseTransaction {

    public final Object first;
    public final Object second;
    public final Object third;

    public FaceDetectionHandler(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object get() {
        Context context = ((ContextHolder) this.first).context;
        EventStore eventStore = (EventStore) ((Provider) this.second).get();
        // Each call asks the event store provider again and returns a new scheduler instance.
        SchedulerConfig config = (SchedulerConfig) ((com.google.mlkit.common.sdkinternal.b) this.third).get();
        return new JobInfoScheduler(context, eventStore, config);
    }

    @Override
    public Object apply(Object object) {

        // All inserts go to this database, while the size check below reads from the event store's
        // own database.
        SQLiteDatabase database = (SQLiteDatabase) object;

        final int ERROR_DATABASE_TOO_LARGE = -1;

        SQLiteEventStore eventStore = (SQLiteEventStore) this.first;

        // Database size is page_count times page_size. For example, 1,000 pages of 4,096 bytes
        // give 4,096,000 bytes. At or above getMaxStorageSizeInBytes(), nothing is written and -1
        // is returned.
        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        long pageSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();

        long dbSize = pageCount * pageSize;
        EventStoreConfig limits = eventStore.limits;
        // The comparison is inclusive, so a database exactly at the limit is already refused.
        boolean isDatabaseTooBig = dbSize >= limits.getMaxStorageSizeInBytes();

        Long returnValue;
        if (isDatabaseTooBig) {
            returnValue = (long) ERROR_DATABASE_TOO_LARGE;
        } else {

            TransportContext transportContext = (TransportContext) this.second;
            // When findContextId returns null, a transport_contexts row is added with
            // next_request_ms 0 and the extras Base64 encoded when present, and the new row id
            // becomes the context id.
            Long id = SQLiteEventStore.findContextId(database, transportContext);
            if (id == null) {
                ContentValues cv = new ContentValues();
                cv.put("backend_name", transportContext.backendName);
                cv.put("priority", PriorityMapping.getValue(transportContext.priority));
                cv.put("next_request_ms", 0);
                byte[] extras = transportContext.extras;
                if (extras != null) {
                    cv.put("extras", Base64.encodeToString(extras, Base64.DEFAULT));
                }
                id = database.insert("transport_contexts", null, cv);
            }

            int maxChunk = limits.getMaxBlobByteSizePerRow();
            EventInternal event = (EventInternal) this.third;
            byte[] payload = event.getEncodedPayload().bytes;
            // A payload is stored inline when it fits in one row; a payload of exactly maxChunk
            // bytes still counts as inline.
            boolean inline = payload.length <= maxChunk;
            ContentValues values = new ContentValues();
            values.put("context_id", id);
            values.put("transport_name", event.getTransportName());
            values.put("timestamp_ms", event.getEventMillis());
            values.put("uptime_ms", event.getUptimeMillis());
            values.put("payload_encoding", event.getEncodedPayload().encoding.name);
            values.put("code", event.getCode());
            values.put("num_attempts", 0);
            values.put("inline", inline);
            // Non-inline events keep an empty byte array here, and their bytes live only in
            // event_payloads.
            values.put("payload", inline ? payload : new byte[0]);
            long eventId = database.insert("events", null, values);

            // payloads larger than one chunk are stored in numbered pieces
            if (!inline) {
                // sequence_num starts at 1 and rises by one per chunk, separately from the loop
                // index i.
                int index = 1;
                // For example, a 250-byte payload with maxChunk 100 gives ceil(2.5) = 3 chunks
                // covering bytes 0-99, 100-199 and 200-249, stored with sequence_num 1, 2 and 3.
                int numChunks = (int) Math.ceil(payload.length / (double) maxChunk);
                for (int i = 0; i < numChunks; ++i) {
                    // Math.min trims the last chunk to the payload end, so copyOfRange never pads
                    // it with zero bytes.
                    int limit = Math.min((i + 1) * maxChunk, payload.length);
                    byte[] chunk = Arrays.copyOfRange(payload, i * maxChunk, limit);
                    ContentValues payloadValues = new ContentValues();
                    payloadValues.put("event_id", eventId);
                    payloadValues.put("sequence_num", index);
                    payloadValues.put("bytes", chunk);
                    index += 1;
                    database.insert("event_payloads", null, payloadValues);
                }
            }

            // Each metadata entry becomes its own event_metadata row linked by the event id; an
            // empty map adds no rows.
            Map<String, String> metadata = Collections.unmodifiableMap(event.getMetadata());
            for (Map.Entry<String, String> metadataEntry : metadata.entrySet()) {
                ContentValues metaValues = new ContentValues();
                metaValues.put("event_id", eventId);
                metaValues.put("name", metadataEntry.getKey());
                metaValues.put("value", metadataEntry.getValue());
                database.insert("event_metadata", null, metaValues);
            }

            returnValue = eventId;
        }

        return returnValue;
    }

    @Override
    public void onSuccess(Object result) {
        List<Face> faces = (List<Face>) result;
        CameraPollActivity activity = (CameraPollActivity) this.third;

        // More than one face disables capture, exactly one enables it, and zero faces disables it
        // again, so a photo can only be taken while a single face is in view. Whichever branch
        // runs, the frame held in second is then closed, since CameraX image analysis delivers no
        // further frames until the current proxy is closed.
        if (faces.size() > 1) {
            activity.captureButton.setEnabled(false);
            activity.statusText.setText("Multiple Face Not Allowed");
        } else {
            if (faces.size() == 1) {
                activity.statusText.setText("Face Detected");
                activity.captureButton.setEnabled(true);
            } else {
                activity.captureButton.setEnabled(false);
                activity.statusText.setText("No Face Detected");
            }
        }
        ((ImageProxy) this.second).close();
    }

    /**
     * Arguments are stored out of order: activity goes to third, inputImage to first,
     * imageProxy to second. onSuccess() reads them in that arrangement.
     */
    public FaceDetectionHandler(CameraPollActivity activity, InputImage inputImage, ImageProxy imageProxy) {
        this.third = activity;
        this.first = inputImage;
        this.second = imageProxy;
    }
}

package camera.face;

import com.google.android.datatransport.runtime.EventInternal;
import transport.EventDecoder;
import com.google.android.datatransport.runtime.AutoValue_EventInternal;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import persistence.PayloadBytesReader;
import com.google.android.datatransport.runtime.scheduling.persistence.AutoValue_PersistedEvent;

import com.google.android.gms.tasks.OnSuccessListener;
import util.TaskScheduler;
import encoding.EncoderConfig;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import upload.UploadTask;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.mlkit.vision.common.InputImage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.face.Face;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.SSLSocket;

import ser.dhanu.sec_evoting.activity.CameraActivity;
import ser.dhanu.sec_evoting.utility.GraphicOverlay;

/**
 * Shared callback holder; what the three fields hold depends on which of its roles is used.
 */
public final class FaceResultHandler
        implements OnSuccessListener, Provider, SynchronizationGuard.CriticalSection, SQLiteEventStore.DatabaseTransaction {
  public final Object source;
  public final Object target;
  public final Object context;

  public FaceResultHandler(Object source, Object target, Object context) {
    this.source = source;
    this.target = target;
    this.context = context;
  }

  @Override
  public Object execute() {
    // The event is persisted before its transport context is scheduled.
    UploadTask uploadTask = (UploadTask) source;
    EventStore store = uploadTask.eventStore;
    TransportContext transportContext = (TransportContext) target;
    EventInternal event = (EventInternal) context;
    store.persist(transportContext, event);
    uploadTask.workScheduler.schedule(transportContext, 1);
    return null;
  }

  @Override
  public Object apply(Object input) {
    Cursor cursor = (Cursor) input;
    Encoding fallback = SQLiteEventStore.DEFAULT_ENCODING;
    // Adds one AutoValue_PersistedEvent per row to target; an empty cursor adds nothing.
    while (cursor.moveToNext()) {
      long id = cursor.getLong(0);
      boolean payloadInline = cursor.getInt(7) != 0;
      AutoValue_EventInternal.Builder builder = new AutoValue_EventInternal.Builder();
      builder.metadata = new HashMap<>();
      String transportName = cursor.getString(1);
      // A null name aborts the whole scan, and events added for earlier rows stay in the target
      // list.
      if (transportName == null) {
        throw new NullPointerException("Null transportName");
      }
      builder.transportName = transportName;
      builder.eventMillis = cursor.getLong(2);
      builder.uptimeMillis = cursor.getLong(3);
      // When column 7 is non-zero, the payload sits in column 5. Otherwise it is read from
      // event_payloads rows for this id, fetched in sequence_num order.
      if (payloadInline) {
        String encodingStr = cursor.getString(4);
        // A null encoding column falls back to DEFAULT_ENCODING.
        Encoding encoding = encodingStr == null ? fallback : new Encoding(encodingStr);
        byte[] bytes = cursor.getBlob(5);
        builder.payload = new EncodedPayload(encoding, bytes);
      } else {
        String encodingStr = cursor.getString(4);
        Encoding encoding = encodingStr == null ? fallback : new Encoding(encodingStr);
        SQLiteEventStore db = (SQLiteEventStore) source;
        SQLiteDatabase sqDb = db.getDatabase();
        String table = "event_payloads";
        String[] columns = new String[] { "bytes" };
        String selection = "event_id = ?";
        String[] selectionArgs = new String[] { String.valueOf(id) };
        Cursor payloadCursor =
                sqDb.query(table, columns, selection, selectionArgs, null, null, "sequence_num");
        byte[] bytes = (byte[]) SQLiteEventStore.readCursor(payloadCursor, PayloadBytesReader.INSTANCE);
        builder.payload = new EncodedPayload(encoding, bytes);
      }
      // getInt would give 0 for SQL NULL, so the null check keeps code unset instead of 0.
      if (!cursor.isNull(6)) {
        builder.code = cursor.getInt(6);
      }
      AutoValue_EventInternal event = builder.build();
      AutoValue_PersistedEvent persistedEvent =
              new AutoValue_PersistedEvent(
                      id,
                      (TransportContext) context,
                      event);
      ((ArrayList) target).add(persistedEvent);
    }
    return null;
  }

  /**
   * source is an optional required return type, and null accepts any. A missing, non-public or
   * mismatched method gives null rather than an exception.
   */
  public Method findPublicMethod(Class<?> declaringClass) {
    String methodName = (String) target;
    Class<?>[] parameterTypes = (Class<?>[]) context;

    Method method;

    try {
      method = declaringClass.getMethod(methodName, parameterTypes);

      if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
        method = null;
      }
    } catch (NoSuchMethodException e) {
      method = null;
    }

    if (method != null) {
      Class<?> constraint = (Class<?>) this.source;
      if (constraint != null && !constraint.isAssignableFrom(method.getReturnType())) {
        method = null;
      }
    }
    return method;
  }

  /**
   * Only encodings in the source set are accepted; any other throws with the supported set listed.
   */
  public EventDecoder createEncoder(Encoding encoding, EncoderConfig config) {
    Set<Encoding> supportedEncodings = (Set<Encoding>) source;
    if (supportedEncodings.contains(encoding)) {
      TransportContext transportContext = (TransportContext) target;
      TransportRuntime transportRuntime = (TransportRuntime) context;
      return new EventDecoder<>(
              transportContext, encoding, config, transportRuntime);
    }

    throw new IllegalArgumentException(
            String.format(
                    "%s is not supported byt this factory. Supported encodings are: %s.",
                    encoding, supportedEncodings));
  }

  /**
   * A missing method raises AssertionError. Exceptions thrown by the invoked method still arrive
   * wrapped in InvocationTargetException.
   */
  public Object invokeMethod(SSLSocket sslSocket, Object... args)
          throws InvocationTargetException {
    Method m = findPublicMethod(sslSocket.getClass());
    if (m == null) {
      throw new AssertionError(
              "Method " + target + " not supported for object " + sslSocket);
    } else {
      try {
        return m.invoke(sslSocket, args);
      } catch (IllegalAccessException jle) {
        throw (AssertionError)
                new AssertionError("Unexpectedly could not call: " + m).initCause(jle);
      }
    }
  }

  /**
   * A missing method or an access failure is ignored. Unchecked exceptions from the call are
   * rethrown unwrapped, and checked ones are wrapped in AssertionError.
   */
  public void invokeMethodQuietly(SSLSocket sslSocket, Object... args) {
    try {
      Method m = findPublicMethod(sslSocket.getClass());
      if (m != null) {
        try {
          m.invoke(sslSocket, args);
        } catch (IllegalAccessException e) {
          // no-op
        }
      }
    } catch (InvocationTargetException e) {
      Throwable targetException = e.getTargetException();
      if (targetException instanceof RuntimeException) {
        throw (RuntimeException) targetException;
      }
      AssertionError error = new AssertionError("Unexpected exception");
      error.initCause(targetException);
      throw error;
    }
  }

  /**
   * Every call builds a new TransportRuntime, pulling from the source, target and context
   * providers in that order.
   */
  @Override
  public Object get() {
    TaskScheduler taskScheduler = new TaskScheduler(14);
    com.google.mlkit.common.sdkinternal.b sdkRunner = new com.google.mlkit.common.sdkinternal.b(15);
    Scheduler scheduler = (Scheduler) ((Provider) source).get();
    Uploader uploader = (Uploader) ((Provider) target).get();
    WorkInitializer workInitializer = (WorkInitializer) ((Provider) context).get();
    return new TransportRuntime(taskScheduler, sdkRunner, scheduler, uploader, workInitializer);
  }

  @Override
  public void onSuccess(Object object) {
    List<Face> faces = (List<Face>) object;
    CameraActivity activity = (CameraActivity) context;

    // Preview size divided by analysed image size, so a 1080 px wide preview over a 480 px image
    // gives 2.25. The numerator is cast to float, so a zero image size yields Infinity instead of
    // throwing.
    activity.scaleX = (float) activity.previewView.getWidth() / ((InputImage) source).getWidth();
    activity.scaleY = (float) activity.previewView.getHeight() / ((InputImage) source).getHeight();

    // The capture button ends up enabled only when exactly one face is present.
    if (faces.size() > 1) {
      activity.captureButton.setEnabled(false);
      activity.statusText.setText("Multiple Face Not Allowed");
      activity.pendingStatus = "Multi Face";
    } else if (faces.size() == 1) {
      activity.statusText.setText("Face Detected");
      activity.cropRect = faces.get(0).getBoundingBox();
      activity.pendingStatus = "Face Detected";
      activity.captureButton.setEnabled(true);
    } else {
      activity.captureButton.setEnabled(false);
      activity.statusText.setText("No Face Detected");
      activity.pendingStatus = "No Face";
    }

    // Forward detected face info to overlay for drawing
    GraphicOverlay overlay = activity.graphicOverlay;
    // Only a single-face frame has a box; with zero or several faces none is drawn.
    Rect boundingBox = faces.size() == 1 ? activity.cropRect : null;
    float scaleX = activity.scaleX, scaleY = activity.scaleY;
    String faceLabel = activity.pendingStatus;

    // The box is mapped with this frame's scale factors, which are then stored on the overlay
    RectF box =
            (boundingBox != null)
                    ? new RectF(
                            boundingBox.left * scaleX - 10,
                            boundingBox.top * scaleY - 10,
                            boundingBox.right * scaleX + 10,
                            boundingBox.bottom * scaleY + 10)
                    : null;

    // Each edge is scaled and then pushed 10 px outward; a left of 100 at factor 2.0 becomes 190.
    // Without a single face, the box is cleared to null.
    overlay.boundingBox = box;
    overlay.scaleFactorX = scaleX;
    overlay.scaleFactorY = scaleY;
    overlay.label = faceLabel;

    // Force a redraw
    overlay.postInvalidate();
    overlay.requestLayout();

    Log.i("MainActivity", "Boundingbox : " + boundingBox);
    Log.i("MainActivity", "RectF : " + box);
    Log.i("MainActivity", "scaleX : " + scaleX);
    Log.i("MainActivity", "scaleY : " + scaleY);
    ((ImageProxy) target).close();
  }

  /**
   * Face-detection role: context holds the activity, source the input image giving its size, and
   * target the frame closed at the end of onSuccess.
   */
  public FaceResultHandler(CameraActivity activity, InputImage inputImage, ImageProxy image) {
    context = activity;
    source = inputImage;
    target = image;
  }
}

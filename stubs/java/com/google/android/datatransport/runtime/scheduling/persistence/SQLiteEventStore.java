// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (data transport; not served on
// Maven Central), with its schema: the SQLite event store. Events are written by FaceDetectionHandler.apply and
// read back by FaceResultHandler.apply.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import app.callbacks.FaceDetectionHandler;
import app.priority.PriorityMapping;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.Encoding;

public final class SQLiteEventStore extends SQLiteOpenHelper implements EventStore {
    // The encoding a payload is read with when its row names none.
    public static final Encoding DEFAULT_ENCODING = new Encoding("raw");

    public final EventStoreConfig limits;

    public SQLiteEventStore(Context context, EventStoreConfig limits) {
        super(context, "events.db", null, 1);
        this.limits = limits;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, next_request_ms INTEGER, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER, uptime_ms INTEGER, payload_encoding TEXT, payload BLOB, code INTEGER, num_attempts INTEGER, inline BOOLEAN)");
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER, sequence_num INTEGER, bytes BLOB)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER, name TEXT, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // one schema version only
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /**
     * The transport_contexts row with the record's backend, priority and extras (stored Base64, as
     * FaceDetectionHandler writes them), or null when there is none.
     */
    public static Long findContextId(SQLiteDatabase database, TransportContext record) {
        String backend = record.backendName;
        String priority = String.valueOf(PriorityMapping.getValue(record.priority));
        Cursor cursor;
        if (record.extras == null) {
            cursor = database.query("transport_contexts", new String[] {"_id"},
                    "backend_name = ? AND priority = ? AND extras IS NULL", new String[] {backend, priority}, null, null, null);
        } else {
            String extras = Base64.encodeToString(record.extras, Base64.DEFAULT);
            cursor = database.query("transport_contexts", new String[] {"_id"},
                    "backend_name = ? AND priority = ? AND extras = ?", new String[] {backend, priority, extras}, null, null, null);
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Runs reader over the cursor and closes the cursor. */
    public static Object readCursor(Cursor cursor, DatabaseTransaction reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes the event for the record in one transaction; returns the new events row id, or -1 when
     * the store is full.
     */
    @Override
    public Object persist(TransportContext record, EventInternal event) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = new FaceDetectionHandler(this, record, event).apply(database);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    /** Work done on the database or on a cursor of it. */
    public interface DatabaseTransaction {
        Object apply(Object input);
    }
}

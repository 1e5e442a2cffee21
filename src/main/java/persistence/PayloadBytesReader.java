/*
 * Appends column 0 of each remaining row as a blob, starting from the cursor's current position.
 * An empty cursor gives a zero-length array. Pieces of 3 and 2 bytes give one 5-byte array,
 * returned as Object.
 */
package persistence;

import android.database.Cursor;

import java.io.ByteArrayOutputStream;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

/** Joins the "bytes" pieces of a cursor over event_payloads, in the cursor's order, into one payload. */
public final class PayloadBytesReader implements SQLiteEventStore.DatabaseTransaction {
    public static final PayloadBytesReader INSTANCE = new PayloadBytesReader();

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        while (cursor.moveToNext()) {
            byte[] piece = cursor.getBlob(0);
            bytes.write(piece, 0, piece.length);
        }
        return bytes.toByteArray();
    }
}

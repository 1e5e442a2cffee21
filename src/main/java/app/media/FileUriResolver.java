/*
 * A file Uri returns its own path; any other Uri is queried for the DATA column and the first
 * row's value is returned. With no cursor or no rows it falls back to uri.getPath(). The cursor is
 * always closed by try-with-resources.
 */
package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns a picked document Uri into a file path on releases before API 26.
 */
public final class FileUriResolver {

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // A content Uri names its file in the _data column, when the provider has one.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return uri.getPath();
    }
}

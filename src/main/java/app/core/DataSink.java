package app.core;

import android.database.Cursor;
import android.net.Uri;

/**
 * Answers a query against a content provider; null when the provider can't be reached.
 */
public interface DataSink {
    Cursor queryCursor(Uri uri, String[] projection, String[] selectionArgs);
}

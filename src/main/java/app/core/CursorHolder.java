/*
 * Holds a mutable reference to a Cursor so that code can share it and replace it.
 */
package app.core;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;
}

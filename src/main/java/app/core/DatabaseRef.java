package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the database a DatabaseOpenHelper has open, so every caller of the helper shares one
 * connection object; slot tells apart the holders made for different helpers.
 */
public final class DatabaseRef {
    public final int slot;
    public SQLiteDatabase database;

    public DatabaseRef(int slot) {
        this.slot = slot;
    }
}

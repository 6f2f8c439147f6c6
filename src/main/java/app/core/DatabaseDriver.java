package app.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * Opens SQLite connections by file name; ":memory:" gives a database held only in memory
 * (SwitchingProvider case 12).
 */
public final class DatabaseDriver {
    public final SQLiteDatabase.CursorFactory cursorFactory;

    public DatabaseDriver(SQLiteDatabase.CursorFactory cursorFactory) {
        this.cursorFactory = cursorFactory;
    }

    public final SQLiteDatabase open(String fileName) {
        if (":memory:".equals(fileName)) {
            return SQLiteDatabase.create(cursorFactory);
        }
        return SQLiteDatabase.openOrCreateDatabase(fileName, cursorFactory);
    }
}

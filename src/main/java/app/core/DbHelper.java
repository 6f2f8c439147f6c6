package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** A Room database (androidx.room.RoomDatabase) under the member names callers use. */
public final class DbHelper {
    public final RoomDatabase database;

    public DbHelper(RoomDatabase database) {
        this.database = database;
    }

    /** Throws on the main thread unless the database allows main-thread queries. */
    public void checkAccess() {
        database.assertNotMainThread();
    }

    /** Throws when called inside a suspending (coroutine) transaction. */
    public void lock() {
        database.assertNotSuspendingTransaction();
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return database.getOpenHelper();
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}

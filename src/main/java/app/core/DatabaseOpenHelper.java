package app.core;

import android.content.Context;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The framework open helper behind a DatabaseConfig: schema work goes to the callback, and the
 * open database is kept in ref. Unless data loss is allowed, a corrupt file is left in place
 * rather than deleted.
 */
public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    public final DatabaseRef ref;
    public final Callback callback;
    public final boolean allowDataLossOnRecovery;

    public DatabaseOpenHelper(Context context, String name, DatabaseRef ref, Callback callback, boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version, allowDataLossOnRecovery
                ? new DefaultDatabaseErrorHandler()
                : database -> {
                    throw new IllegalStateException("Database " + database.getPath() + " is corrupt");
                });
        this.ref = ref;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
        ref.database = db;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public final synchronized void close() {
        super.close();
        ref.database = null;
    }

    /** Builds the schema of version and moves older (or newer) files to it. */
    public abstract static class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SQLiteDatabase db);

        public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}

package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

/**
 * Runs a block against a Room database's SQLite database, off the main thread.
 */
public final class QueryRunner {
    private QueryRunner() {
    }

    /**
     * Runs block on the readable database when readOnly, else on the writable one; inside one
     * transaction when inTransaction, so a failing block writes nothing.
     */
    public static <R> R run(RoomDatabase db, boolean readOnly, boolean inTransaction,
            Function1<? super SupportSQLiteDatabase, ? extends R> block) {
        db.assertNotMainThread();
        SupportSQLiteDatabase sql = readOnly
                ? db.getOpenHelper().getReadableDatabase()
                : db.getOpenHelper().getWritableDatabase();
        if (!inTransaction) {
            return block.invoke(sql);
        }
        return db.runInTransaction(() -> block.invoke(sql));
    }
}

/*
 * Runs a block on a Database2, either directly or inside a SQL transaction that commits when the
 * block returns and that rolls back, then rethrows, when it throws.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Runs a query block on the database, inside a transaction when asked. */
public final class ShortcutQueries {

    private ShortcutQueries() {}

    public static Object query(Database2 db, boolean readOnly, boolean inTransaction, Function1 block) {
        if (!inTransaction) {
            return block.invoke(db);
        }
        // A deferred begin takes locks only when they are first needed; an immediate begin takes
        // the write lock at once.
        run(db, readOnly ? "BEGIN DEFERRED TRANSACTION" : "BEGIN IMMEDIATE TRANSACTION");
        try {
            Object result = block.invoke(db);
            run(db, "COMMIT TRANSACTION");
            return result;
        } catch (RuntimeException | Error e) {
            run(db, "ROLLBACK TRANSACTION");
            throw e;
        }
    }

    private static void run(Database2 db, String sql) {
        QueryCursor statement = db.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}

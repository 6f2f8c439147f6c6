package app.core;

import android.database.Cursor;

/**
 * Opens the cursor of a statement's query on the statement's own connection.
 */
public final class CursorFactory {
    private CursorFactory() {
    }

    public static Cursor create(StatementQuery query) {
        return query.statement.connection.query(query);
    }
}

package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

/** A compiled SQL statement (androidx.sqlite's SupportSQLiteStatement) taken from a shared one. */
public final class LockToken {
    public final SupportSQLiteStatement statement;

    public LockToken(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** Runs the UPDATE or DELETE statement; the number of rows it changed. */
    public int acquire() {
        return statement.executeUpdateDelete();
    }
}

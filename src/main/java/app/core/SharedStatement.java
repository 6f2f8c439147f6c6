package app.core;

import androidx.room.SharedSQLiteStatement;

/**
 * A statement of the database that is compiled once and then shared (Room's
 * SharedSQLiteStatement, which it extends); {@link #key} is the database it is compiled in.
 */
public abstract class SharedStatement extends SharedSQLiteStatement {
    public final DbHelper key;

    protected SharedStatement(DbHelper key) {
        super(key.database);
        this.key = key;
    }

    /** The SQL of the statement. */
    public String getSqlName() {
        return createQuery();
    }
}

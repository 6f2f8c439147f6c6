/*
 * Base for statements over a DatabaseConnection that keep their SQL text and a closed flag.
 * Subclasses supply queryLong; execute reports whether column 0 reads nonzero, and checkNotClosed
 * guards use after close.
 */
package app.core;

public abstract class AbstractStatement implements QueryCursor {
    public final DatabaseConnection connection;
    public boolean closed;
    public final String sql;

    public AbstractStatement(DatabaseConnection databaseConnection, String sql) {
        this.connection = databaseConnection;
        this.sql = sql;
    }

    @Override
    public final boolean execute() {
        if (queryLong(0) != 0) {
            return true;
        }
        return false;
    }

    /**
     * The flag is only read here; subclasses must set closed themselves. If fail returns, throw
     * null still raises a NullPointerException, so a closed statement never continues.
     */
    public final void checkNotClosed() {
        if (this.closed) {
            DrawableTints.fail("statement is closed", 21);
            throw null;
        }
    }
}

package app.core;

/**
 * A compiled SQL statement that is stepped through its result rows in place. Parameter indexes
 * start at 1, column indexes at 0. Several names for the same step are kept because callers use
 * them all; each of them forwards to moveToNextRow.
 */
public interface QueryCursor extends AutoCloseable, DbStatement {

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(String value, int index);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    /** Runs the statement on first call, then advances one row; false once no row is left. */
    boolean moveToNextRow();

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getString(int index);

    byte[] getBlob(int index);

    boolean isNull(int index);

    /** Rewinds so the rows can be read again; the bindings stay. */
    void reset();

    @Override
    void close();

    /** True when the first column of the current row holds a nonzero value. */
    boolean execute();

    default long queryLong(int index) {
        return getLong(index);
    }

    default void bindText(String value, int index) {
        bindString(value, index);
    }

    default String getText(int index) {
        return getString(index);
    }

    default boolean step() {
        return moveToNextRow();
    }

    default boolean moveToNext() {
        return moveToNextRow();
    }

    default boolean next() {
        return moveToNextRow();
    }

    /** Runs a statement that returns no rows (UPDATE, DELETE, INSERT) to its end. */
    default void executeUpdate() {
        while (moveToNextRow()) {
            // An update yields no rows; any row there is is skipped.
        }
    }
}

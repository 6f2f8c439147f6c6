package app.core;

/**
 * A compiled SQL statement as the generated DAO blocks use it: bound, stepped through its rows
 * and read by column. {@link QueryCursor} is the full form.
 */
public interface DbStatement extends AutoCloseable {

    void bindLong(int index, long value);

    /** Runs the statement on first call, then advances one row; false once no row is left. */
    boolean step();

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    @Override
    void close();
}

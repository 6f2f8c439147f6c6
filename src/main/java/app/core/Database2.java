package app.core;

/**
 * An open connection to the app's SQLite file, as handed to the blocks that run inside a
 * transaction. Every SQL text is compiled with prepare; the other names forward to it.
 */
public interface Database2 extends Database {

    @Override
    QueryCursor prepare(String sql);

    default QueryCursor compileStatement(String sql) {
        return prepare(sql);
    }

    default QueryCursor compileQuery(String sql) {
        return prepare(sql);
    }

    default QueryCursor query(String sql) {
        return prepare(sql);
    }

    default QueryCursor rawQuery(String sql) {
        return prepare(sql);
    }
}

package app.core;

/**
 * An open connection to the app's SQLite file, as the query blocks that take a bare connection
 * cast it (see {@link Database2}, which extends it, so every connection is one).
 */
public interface Database {

    QueryCursor prepare(String sql);
}

package app.core;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

/**
 * Connection to one database: statement compilation, queries, row updates, raw execution and
 * explicit transaction control. Being Closeable, it can be used in try-with-resources.
 */
public interface DatabaseConnection extends Closeable {

    SqlStatement compileStatement(String sql);

    int updateRows(ContentValues values, Object[] bindArgs);

    boolean isReadOnly();

    String getPath();

    void yieldIfContended();

    Cursor query(SqlQuery query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void execute(String sql);

    void execSql(Object[] bindArgs);

    boolean isInTransaction();

    void release();

    boolean isOpen();
}

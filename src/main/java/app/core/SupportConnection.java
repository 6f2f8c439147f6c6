package app.core;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The database Room hands a migration (its {@link SupportSQLiteDatabase}) as the connection the
 * migration steps ({@link MigrationAction}, {@link MigrationStep}) run their SQL on.
 */
public final class SupportConnection implements DatabaseConnection {
    public final SupportSQLiteDatabase db;

    public SupportConnection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SqlStatement compileStatement(String sql) {
        return new RoomStatement(db, sql);
    }

    /** This form names no table and no statement, so no row can be chosen by it. */
    @Override
    public int updateRows(ContentValues values, Object[] bindArgs) {
        throw new UnsupportedOperationException("updateRows names no table");
    }

    @Override
    public boolean isReadOnly() {
        return db.isReadOnly();
    }

    @Override
    public String getPath() {
        return db.getPath();
    }

    @Override
    public void yieldIfContended() {
        db.yieldIfContendedSafely();
    }

    @Override
    public Cursor query(SqlQuery query) {
        return db.query(query);
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        db.endTransaction();
    }

    @Override
    public void execute(String sql) {
        db.execSQL(sql);
    }

    /** This form names no statement, so there is nothing to run the arguments with. */
    @Override
    public void execSql(Object[] bindArgs) {
        throw new UnsupportedOperationException("execSql names no statement");
    }

    @Override
    public boolean isInTransaction() {
        return db.inTransaction();
    }

    /** Lets go of the database: Room's database has no reference count, so this closes it. */
    @Override
    public void release() {
        close();
    }

    @Override
    public boolean isOpen() {
        return db.isOpen();
    }

    @Override
    public void close() {
        try {
            db.close();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}

/*
 * Wraps one SQL text for a SupportSQLiteDatabase and keeps its bound arguments in a list that is
 * handed to the query or to execSQL. Binding any argument drops an open cursor, so the next step
 * runs the SQL again with the new values. Reset and close also drop the cursor.
 */
package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A statement prepared on a {@link RoomConnection}. A statement that yields rows (SELECT, PRAGMA,
 * WITH) is stepped through a cursor opened at its first step or column lookup; any other runs at
 * its first step and yields no row.
 */
public final class RoomStatement implements SqlStatement {
    public final SupportSQLiteDatabase db;
    public final String sql;
    public final boolean yieldsRows;
    public final ArrayList<Object> args = new ArrayList<>();
    public Cursor cursor;
    public boolean done;

    public RoomStatement(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        // Only the leading keyword decides: " select 1" trims to SELECT and yields rows, while an
        // INSERT runs through execSQL.
        String head = sql.trim().toUpperCase(Locale.ROOT);
        this.yieldsRows = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
    }

    private void bind(int index, Object value) {
        // Indexes are 1-based: binding index 3 on an empty list pads it to three nulls and then
        // sets slot 2, so skipped indexes stay bound as null.
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
        reset();
    }

    @Override
    public void bindLong(int index, long value) {
        bind(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    @Override
    public void bindString(String value, int index) {
        bind(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    @Override
    public void bindNull(int index) {
        bind(index, null);
    }

    private Cursor open() {
        if (cursor == null) {
            cursor = db.query(new SimpleSQLiteQuery(sql, args.toArray()));
        }
        return cursor;
    }

    @Override
    public boolean moveToNextRow() {
        if (yieldsRows) {
            return open().moveToNext();
        }
        // done makes a statement without rows run once per reset; later steps return false without
        // running it again.
        if (!done) {
            done = true;
            db.execSQL(sql, args.toArray());
        }
        return false;
    }

    @Override
    public int getColumnCount() {
        return yieldsRows ? open().getColumnCount() : 0;
    }

    @Override
    public String getColumnName(int index) {
        return open().getColumnName(index);
    }

    /**
     * Column reads need an earlier step or column lookup to have opened the cursor.
     */
    @Override
    public long getLong(int index) {
        return cursor.getLong(index);
    }

    @Override
    public String getString(int index) {
        return cursor.getString(index);
    }

    @Override
    public byte[] getBlob(int index) {
        return cursor.getBlob(index);
    }

    @Override
    public boolean isNull(int index) {
        return cursor.isNull(index);
    }

    @Override
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        // Clearing done lets a statement without rows run again at its next step.
        done = false;
    }

    @Override
    public void close() {
        reset();
    }

    @Override
    public boolean execute() {
        if (!yieldsRows) {
            // For a statement without rows the result is always false, since moveToNextRow returns
            // false after running it.
            return moveToNextRow();
        }
        return queryLong(0) != 0;
    }
}

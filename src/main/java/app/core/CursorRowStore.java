/*
 * Keeps positional bindings for a SQL statement and runs it lazily as an Android Cursor, then
 * reads result columns from that cursor. Each bind call records a type code in types and stores
 * the value in the array for that type, growing the arrays through ensureCapacity. moveToNextRow,
 * getColumnCount and getColumnName build the cursor on first use via StatementQuery and
 * CursorFactory. The typed getters need a cursor that already exists. reset closes the cursor so
 * the next access re-queries with the current bindings, and close also discards every binding.
 */
package app.core;

import android.database.Cursor;

import java.util.Arrays;

public final class CursorRowStore extends AbstractStatement {

    // Binding type codes: 1 long, 2 double, 3 string, 4 blob, 5 null.
    public int[] types;
    /**
     * Each array is indexed by binding position, and only the array named by types[index] holds
     * that position's value; the others keep old or default entries.
     */
    public long[] longs;
    public double[] doubles;
    public String[] strings;
    public byte[][] blobs;
    /**
     * Stays null until ensureCursor runs and becomes null again after reset or close.
     */
    public Cursor cursor;

    public CursorRowStore(DatabaseConnection db, String sql) {
        super(db, sql);
        // Every binding array starts empty; ensureCapacity grows them as indexes are bound.
        types = new int[0];
        longs = new long[0];
        doubles = new double[0];
        strings = new String[0];
        blobs = new byte[0][];
    }

    @Override
    public void bindLong(int index, long value) {
        checkNotClosed();
        // Binding index 3 into empty arrays, for example, grows both types and longs to length 4.
        ensureCapacity(1, index);
        types[index] = 1;
        longs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        checkNotClosed();
        ensureCapacity(2, index);
        types[index] = 2;
        doubles[index] = value;
    }

    @Override
    public void bindString(String value, int index) {
        checkNotClosed();
        ensureCapacity(3, index);
        types[index] = 3;
        strings[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        checkNotClosed();
        ensureCapacity(4, index);
        types[index] = 4;
        blobs[index] = value;
    }

    @Override
    public void bindNull(int index) {
        checkNotClosed();
        // A null binding stores no value, so ensureCapacity grows only the types array.
        ensureCapacity(5, index);
        types[index] = 5;
    }

    @Override
    public boolean moveToNextRow() {
        checkNotClosed();
        // Only the first call runs the query; later calls advance the same cursor.
        ensureCursor();
        Cursor cur = cursor;
        if (cur == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return cur.moveToNext();
    }

    @Override
    public int getColumnCount() {
        checkNotClosed();
        if (cursor == null) {
            ensureCursor();
        }
        // When CursorFactory yields no cursor, this reports zero columns instead of throwing.
        return cursor == null ? 0 : cursor.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        checkNotClosed();
        ensureCursor();
        Cursor cur = cursor;
        if (cur == null) {
            throw new IllegalStateException("Required value was null.");
        }
        checkColumnIndex(cur, index);
        return cur.getColumnName(index);
    }

    @Override
    public long getLong(int index) {
        checkNotClosed();
        // Unlike moveToNextRow, the getters never create the cursor, so a query must already have
        // run.
        Cursor cur = requireCursor();
        checkColumnIndex(cur, index);
        return cur.getLong(index);
    }

    @Override
    public String getString(int index) {
        checkNotClosed();
        Cursor cur = requireCursor();
        checkColumnIndex(cur, index);
        return cur.getString(index);
    }

    @Override
    public byte[] getBlob(int index) {
        checkNotClosed();
        Cursor cur = requireCursor();
        checkColumnIndex(cur, index);
        return cur.getBlob(index);
    }

    @Override
    public boolean isNull(int index) {
        checkNotClosed();
        Cursor cur = requireCursor();
        checkColumnIndex(cur, index);
        return cur.isNull(index);
    }

    @Override
    public void reset() {
        checkNotClosed();
        if (cursor != null) {
            cursor.close();
        }
        // Dropping the reference makes the next row or column access run the query again.
        cursor = null;
    }

    @Override
    public void close() {
        if (!closed) {
            // reset is called before closed is set, because reset itself requires the statement to
            // be open.
            checkNotClosed();
            types = new int[0];
            longs = new long[0];
            doubles = new double[0];
            strings = new String[0];
            blobs = new byte[0][];
            reset();
        }
        closed = true;
    }

    public void ensureCursor() {
        if (cursor != null) {
            return;
        }
        StatementQuery messaging = new StatementQuery(this);
        Cursor queried = CursorFactory.create(messaging);
        cursor = queried;
    }

    public Cursor requireCursor() {
        Cursor cur = cursor;
        if (cur == null) {
            DrawableTints.reportError("no row", 21);
            // If reportError returns, throwing null raises a NullPointerException.
            throw null;
        }
        return cur;
    }

    public static void checkColumnIndex(Cursor cursor, int index) {
        // Valid indexes run from 0 to one less than the cursor's column count.
        if (index >= 0 && index < cursor.getColumnCount()) {
            return;
        }
        DrawableTints.reportError("column index out of range", 25);
        throw null;
    }

    public void ensureCapacity(int type, int index) {
        // Arrays grow to exactly index + 1 and never shrink, so binding index 0 then index 5
        // leaves them at length 6.
        int required = index + 1;
        if (types.length < required) {
            types = Arrays.copyOf(types, required);
        }

        switch (type) {
            case 3:
                if (strings.length < required) {
                    strings = Arrays.copyOf(strings, required);
                }
                return;
            case 4:
                if (blobs.length < required) {
                    blobs = Arrays.copyOf(blobs, required);
                }
                return;
            case 1:
                if (longs.length < required) {
                    longs = Arrays.copyOf(longs, required);
                }
                return;
            case 2:
                if (doubles.length < required) {
                    doubles = Arrays.copyOf(doubles, required);
                }
                return;
            // Null and unknown type codes need no value array, so only types has grown.
            case 5:
            default:
                return;
        }
    }
}

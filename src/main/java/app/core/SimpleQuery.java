package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * A query run on the database with its arguments bound in order. Kind 1: its rows are item keys,
 * the id in the first column and the item type in the second; they come back as a list of
 * {@link IconSize}.
 */
public final class SimpleQuery implements Callback2 {
    public final int kind;
    public final String sql;
    public final List args;

    public SimpleQuery(int kind, String sql, List args) {
        this.kind = kind;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public Object invoke(Object database) {
        ArrayList<IconSize> keys = new ArrayList<>();
        Cursor cursor = ((SupportSQLiteDatabase) database).query(sql, args.toArray());
        try {
            while (cursor.moveToNext()) {
                keys.add(new IconSize(cursor.getInt(0), cursor.getInt(1)));
            }
        } finally {
            cursor.close();
        }
        return keys;
    }
}

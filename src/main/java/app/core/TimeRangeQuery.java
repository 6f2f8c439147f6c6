package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A read of the launches (the Oc table) between start and end, run by {@link QueryRunner}; kind 8
 * gives them as {@link UsageEntry} rows, the newest first.
 */
public final class TimeRangeQuery implements Function1<SupportSQLiteDatabase, Object> {
    public final int kind;
    public final long start;
    public final long end;

    public TimeRangeQuery(int kind, long start, long end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override
    public Object invoke(SupportSQLiteDatabase db) {
        if (kind != 8) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ArrayList<UsageEntry> entries = new ArrayList<>();
        try (Cursor cursor = db.query("SELECT date, item_id, item_type FROM Oc WHERE date >= ? AND date <= ? ORDER BY date DESC",
                new Object[]{start, end})) {
            while (cursor.moveToNext()) {
                entries.add(new UsageEntry(cursor.getLong(0), new IconSize(cursor.getInt(1), cursor.getInt(2))));
            }
        }
        return entries.toArray(new UsageEntry[0]);
    }
}

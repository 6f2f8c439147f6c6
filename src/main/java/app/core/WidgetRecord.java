/*
 * Holds one row of the Widget table and reads the whole table into records. Every column but
 * alignment is a final constructor argument, so readAll builds each record first and then sets
 * alignment on it. The normalized label is not copied as text but turned into a NormalizedLabel by
 * CategoryParser.
 */
package app.core;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** One row of the Widget table. alignment is set after construction. */
public final class WidgetRecord {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final long timeStamp;
    public final int widgetId;
    public final String label;
    public final NormalizedLabel normalizedLabel;
    public final String sectionLabel;
    public final int width;
    public final int height;
    public final int flags;
    /**
     * Alignment is the only mutable field, set after the record is constructed.
     */
    public int alignment;

    public WidgetRecord(int id, String packageName, String className, long user, long timeStamp, int widgetId, String label, NormalizedLabel normalizedLabel, String sectionLabel, int width, int height, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.timeStamp = timeStamp;
        this.widgetId = widgetId;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
    /** The rows of the Widget table, in id order. */
    public static List<WidgetRecord> readAll(SupportSQLiteDatabase db) {
        ArrayList<WidgetRecord> records = new ArrayList<>();
        // The selected column order fixes the cursor indexes used below, from 0 for id to 12 for
        // alignment, so a column added to this query must keep that mapping.
        try (Cursor cursor = db.query("SELECT id, package_name, class_name, user, time_stamp, widget_id, label,"
                + " normalized_label, section_label, width, height, flags, alignment FROM Widget ORDER BY id ASC")) {
            // An empty table leaves the loop at once and yields an empty list; try-with-resources
            // closes the cursor even when a read throws.
            while (cursor.moveToNext()) {
                WidgetRecord record = new WidgetRecord(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getInt(5), cursor.getString(6),
                        CategoryParser.parse(cursor.getString(7)), cursor.getString(8), cursor.getInt(9),
                        cursor.getInt(10), cursor.getInt(11));
                // Column 12 is read here because the constructor takes no alignment.
                record.alignment = cursor.getInt(12);
                records.add(record);
            }
        }
        return records;
    }
}

/*
 * Turns matching Shortcut rows into a list of ShortcutRecord: invoke compiles a fixed SELECT on
 * the given Database2, binds the four filter values, reads each row and closes the statement
 * whether or not reading fails.
 */
package app.core;

import java.util.ArrayList;

/**
 * Reads, from a Database2 passed to invoke, the app shortcuts (type 0) of one activity of a
 * package for one user, pinned ones first and then by rank, at most limit rows.
 */
public final class ShortcutQuery implements Function1Like {
    public final String packageName;
    public final String className;
    public final long user;
    public final ShortcutDao dao;
    public final int limit;

    public ShortcutQuery(String packageName, String className, long user, ShortcutDao dao, int limit) {
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.dao = dao;
        this.limit = limit;
    }

    @Override
    public Object invoke(Object p1) {
        // Rows with flag bit 4 sort ahead of the rest, then by lower rank; flags 12 (12 & 4 = 4)
        // come before flags 8 (8 & 4 = 0) even at a higher rank.
        QueryCursor statement = ((Database2) p1).compileStatement(
                "SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut"
                        + " WHERE package_name = (?) AND class_name = (?) AND user = (?) AND type = 0"
                        + " ORDER BY (flags & 4) DESC, rank ASC LIMIT (?)");
        try {
            // bindString takes the value then the index while bindLong takes the index then the
            // value; indexes 1 to 4 follow the placeholders in order.
            statement.bindString(packageName, 1);
            statement.bindString(className, 2);
            statement.bindLong(3, user);
            statement.bindLong(4, limit);
            ArrayList<ShortcutRecord> records = new ArrayList<>();
            while (statement.moveToNext()) {
                String shortcutId = statement.getText(1);
                long timeStamp = statement.getLong(2);
                String rowPackage = statement.getText(3);
                long rowUser = statement.getLong(4);
                int flags = (int) statement.getLong(5);
                records.add(new ShortcutRecord(flags, timeStamp, rowUser, shortcutId, rowPackage));
            }
            return records;
        } finally {
            statement.close();
        }
    }
}

/*
 * Runs one of five SELECT queries on the Database2 handed to invoke; the int stored in restricted
 * at construction picks the query. packageName and userId fill the package_name and user
 * placeholders of every query. Kinds 0 and 2 collect integer ids from App and Shortcut, and any
 * other value collects ids from Widget. Kind 1 reads one icon color, and kind 3 builds
 * ShortcutRecord objects. Each branch closes its statement in a finally block, so a failing bind
 * or read still releases it.
 */
package app.core;

import java.util.ArrayList;

public final class AppQueryTask implements Function1Like {
    public final String packageName;
    public final int restricted;
    public final long userId;

    /**
     * Parameter order differs from field order: the int becomes the query kind, the long becomes
     * the value bound to the user column, and the string becomes the package name.
     */
    public AppQueryTask(int id, long index, String pkg) {
        this.restricted = id;
        this.userId = index;
        this.packageName = pkg;
    }

    // The kind passed at construction picks which App, Shortcut or Widget query runs
    @Override
    public final Object invoke(Object p1) {
        // Values 0 to 3 pick a specific query; 4 and any other value, including negatives, fall
        // through to the Widget query in default.
        switch (this.restricted) {
            case 0: {
                String pkg = this.packageName;
                long index = this.userId;
                QueryCursor statement = ((Database2) p1)
                        .compileStatement("\n        SELECT id FROM App\n        WHERE package_name = (?) AND user = (?)\n        ");
                try {
                    // Placeholder 1 takes the package name and placeholder 2 the user value, and
                    // both are bound before the first moveToNext.
                    statement.bindString(pkg, 1);
                    statement.bindLong(2, index);
                    ArrayList<Integer> destination = new ArrayList<>();
                    while (statement.moveToNext()) {
                        // Each id is read as a long and narrowed to int, so only its low 32 bits
                        // survive; when no rows match, an empty list is wrapped.
                        destination.add(Integer.valueOf((int) statement.getLong(0)));
                    }
                    return CollectionUtils2.wrap(destination);
                } finally {
                    statement.close();
                }
            }
            case 1: {
                String pkg = this.packageName;
                long index = this.userId;
                QueryCursor statement = ((Database2) p1)
                        .compileStatement("\n        SELECT icon_color FROM App\n        WHERE package_name = (?)\n            AND user = (?)\n        LIMIT 1\n        ");
                try {
                    statement.bindString(pkg, 1);
                    statement.bindLong(2, index);
                    // Returns null both when no App row matches and when the matching row's
                    // icon_color is NULL; LIMIT 1 means only the first match is read even if
                    // duplicates exist.
                    return statement.moveToNext() && !statement.isNull(0)
                            ? Integer.valueOf((int) statement.getLong(0)) : null;
                } finally {
                    statement.close();
                }
            }
            case 2: {
                String pkg = this.packageName;
                long index = this.userId;
                QueryCursor statement = ((Database2) p1)
                        .compileStatement("\n        SELECT id FROM Shortcut\n        WHERE package_name = (?)\n            AND user = (?)\n        ");
                try {
                    statement.bindString(pkg, 1);
                    statement.bindLong(2, index);
                    ArrayList<Integer> destination = new ArrayList<>();
                    while (statement.moveToNext()) {
                        destination.add(Integer.valueOf((int) statement.getLong(0)));
                    }
                    return CollectionUtils2.wrap(destination);
                } finally {
                    statement.close();
                }
            }
            case 3: {
                String pkg = this.packageName;
                long index = this.userId;
                QueryCursor statement = ((Database2) p1)
                        .compileStatement("\n        SELECT id, shortcut_id, time_stamp, package_name, user, flags FROM Shortcut\n        WHERE package_name = (?)\n            AND user = (?)\n            AND type = 0\n        ");
                // Only Shortcut rows with type = 0 become records, and the column order in the
                // SELECT fixes the indexes 1 to 5 read in the loop.
                ArrayList<ShortcutRecord> destination;
                try {
                    statement.bindString(pkg, 1);
                    statement.bindLong(2, index);
                    destination = new ArrayList<>();
                    while (statement.moveToNext()) {
                        statement.getLong(0);
                        String shortcutId = statement.getText(1);
                        long timeStamp = statement.getLong(2);
                        String rowPackage = statement.getText(3);
                        long user = statement.getLong(4);
                        int flags = (int) statement.getLong(5);
                        // ShortcutRecord takes flags first, then time stamp, user, shortcut id and
                        // the row's own package name, which is not the order the columns were
                        // read.
                        destination.add(new ShortcutRecord(flags, timeStamp, user, shortcutId, rowPackage));
                    }
                } finally {
                    statement.close();
                }
                // Unlike the other branches, this list is returned only after the finally block
                // has closed the statement, and it is returned without CollectionUtils2.wrap.
                return destination;
            }
            default: {
                String pkg = this.packageName;
                long index = this.userId;
                QueryCursor statement = ((Database2) p1)
                        .compileStatement("\n        SELECT id FROM Widget\n        WHERE package_name = (?)\n            AND user = (?)\n        ");
                try {
                    statement.bindString(pkg, 1);
                    statement.bindLong(2, index);
                    ArrayList<Integer> destination = new ArrayList<>();
                    while (statement.moveToNext()) {
                        destination.add(Integer.valueOf((int) statement.getLong(0)));
                    }
                    return CollectionUtils2.wrap(destination);
                } finally {
                    statement.close();
                }
            }
        }
    }
}

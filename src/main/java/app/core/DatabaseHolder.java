/*
 * Keeps the opened Room database, under two fields that hold the same object, and fills a
 * ChannelMap with NotificationChannel rows. loadChannels builds one IN query with a placeholder
 * per map entry. It binds the map's ids in key order and puts a ChannelEntity back under each
 * internal_id the query returns.
 */
package app.core;

import dralalio.launcher.savesystem.Database;

/** The opened Room database, handed to the queries that run against it. */
public final class DatabaseHolder {
    public final Database database;
    /** The same database, under the name the notification queries read. */
    public final Database roomDatabase;
    public final DatabaseConverters converters = new DatabaseConverters();

    public DatabaseHolder(Database database) {
        this.database = database;
        this.roomDatabase = database;
    }

    /** Fills in the map's channels: each id it holds gets its NotificationChannel row. */
    public void loadChannels(Database2 connection, ChannelMap channels) {
        // An empty map runs no query and is left as it is.
        if (channels.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder("SELECT * FROM NotificationChannel WHERE internal_id IN (");
        // Each entry adds a placeholder, so three ids give "IN (?, ?, ?)" once the closing
        // parenthesis is appended.
        for (int i = 0; i < channels.size(); i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        QueryCursor cursor = connection.query(sql.append(")").toString());
        try {
            // Bind indexes start at 1. Walking the same keySet gives exactly one bind per
            // placeholder.
            int index = 1;
            for (Long id : channels.keySet()) {
                cursor.bindLong(index++, id);
            }
            int id = CursorColumns.getColumnIndex(cursor, "internal_id");
            int user = CursorColumns.getColumnIndex(cursor, "user");
            int packageName = CursorColumns.getColumnIndex(cursor, "package_name");
            int channelId = CursorColumns.getColumnIndex(cursor, "channel_id");
            int parentChannelId = CursorColumns.getColumnIndex(cursor, "parent_channel_id");
            int channelName = CursorColumns.getColumnIndex(cursor, "channel_name");
            // Each row replaces the value under its id; ids with no matching row keep whatever the
            // map held.
            while (cursor.moveToNext()) {
                // The user column is read as a long and narrowed to int. The parent channel and
                // name may be null.
                channels.put(cursor.getLong(id), new ChannelEntity(cursor.getLong(id), (int) cursor.getLong(user),
                        cursor.getString(packageName), cursor.getString(channelId),
                        cursor.isNull(parentChannelId) ? null : cursor.getString(parentChannelId),
                        cursor.isNull(channelName) ? null : cursor.getString(channelName)));
            }
        } finally {
            // The cursor is closed even when binding or reading throws.
            cursor.close();
        }
    }
}

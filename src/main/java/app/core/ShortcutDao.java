/*
 * Looks up one Shortcut row by id: getShortcut runs a prepared query on api, and readRow turns the
 * current cursor row into a ShortcutEntity, first through its constructor, then by setting the
 * icon and colour fields it leaves open.
 */
package app.core;

/**
 * Reads the Shortcut table; api is the database its queries run on. It is the context the
 * shortcut requests run in ({@link RequestContext}).
 */
public final class ShortcutDao extends RequestContext {
    public final Database2 api;

    /**
     * database goes to RequestContext; api is kept apart for the queries this class prepares.
     */
    public ShortcutDao(Database2 api, Connection database) {
        super(database);
        this.api = api;
    }

    /** The row of the shortcut with this id, or null when there is none. */
    public ShortcutEntity getShortcut(int id) {
        QueryCursor cursor = api.prepare("SELECT * FROM Shortcut WHERE id = ?");
        try {
            // Parameters are numbered from 1; the int id is bound as a long.
            cursor.bindLong(1, id);
            // step is false when no row matches, giving null; only the first matching row is read.
            return cursor.step() ? readRow(cursor) : null;
        } finally {
            // Closed in finally so the cursor is released even when reading the row throws.
            cursor.close();
        }
    }

    /** The row the cursor stands on, its columns found by name. */
    private static ShortcutEntity readRow(QueryCursor cursor) {
        // Columns are found by name, so table order doesn't matter; nullable columns get a local
        // index because each is used twice, for isNull and the read.
        int originalLabel = CursorColumns.getColumnIndex(cursor, "original_label");
        int originalIcon = CursorColumns.getColumnIndex(cursor, "original_icon");
        int iconRes = CursorColumns.getColumnIndex(cursor, "icon_res");
        int longLabel = CursorColumns.getColumnIndex(cursor, "long_label");
        int customIconId = CursorColumns.getColumnIndex(cursor, "custom_icon_id");
        int className = CursorColumns.getColumnIndex(cursor, "class_name");
        // Integer columns are read as long and narrowed with (int), so a stored value past the int
        // range wraps; normalized_label is parsed into a NormalizedLabel, and custom_icon_id is
        // boxed so SQL NULL stays null.
        ShortcutEntity shortcut = new ShortcutEntity(
                (int) cursor.getLong(CursorColumns.getColumnIndex(cursor, "id")),
                cursor.getString(CursorColumns.getColumnIndex(cursor, "package_name")),
                cursor.isNull(className) ? null : cursor.getString(className),
                cursor.getLong(CursorColumns.getColumnIndex(cursor, "user")),
                cursor.getString(CursorColumns.getColumnIndex(cursor, "shortcut_id")),
                cursor.getString(CursorColumns.getColumnIndex(cursor, "launch_intents")),
                cursor.getString(CursorColumns.getColumnIndex(cursor, "categories")),
                cursor.getString(CursorColumns.getColumnIndex(cursor, "label")),
                cursor.isNull(originalLabel) ? null : cursor.getString(originalLabel),
                CategoryParser.parse(cursor.getString(CursorColumns.getColumnIndex(cursor, "normalized_label"))),
                cursor.getString(CursorColumns.getColumnIndex(cursor, "section_label")),
                (int) cursor.getLong(CursorColumns.getColumnIndex(cursor, "flags")),
                cursor.isNull(originalIcon) ? null : cursor.getBlob(originalIcon),
                cursor.getLong(CursorColumns.getColumnIndex(cursor, "time_stamp")),
                (int) cursor.getLong(CursorColumns.getColumnIndex(cursor, "type")),
                (int) cursor.getLong(CursorColumns.getColumnIndex(cursor, "fallback_app_id")),
                (int) cursor.getLong(CursorColumns.getColumnIndex(cursor, "app_id")),
                (int) cursor.getLong(CursorColumns.getColumnIndex(cursor, "usage")),
                cursor.isNull(iconRes) ? null : cursor.getString(iconRes),
                cursor.isNull(longLabel) ? null : cursor.getString(longLabel),
                (int) cursor.getLong(CursorColumns.getColumnIndex(cursor, "rank")),
                cursor.isNull(customIconId) ? null : Long.valueOf(cursor.getLong(customIconId)));
        // The icon blobs are set after construction, as the entity's icon fields are not
        // constructor arguments; a NULL blob stays null.
        int icon = CursorColumns.getColumnIndex(cursor, "icon");
        int iconNotBadged = CursorColumns.getColumnIndex(cursor, "icon_not_badged");
        shortcut.icon = cursor.isNull(icon) ? null : cursor.getBlob(icon);
        shortcut.iconNotBadged = cursor.isNull(iconNotBadged) ? null : cursor.getBlob(iconNotBadged);
        shortcut.originalIconColor = (int) cursor.getLong(CursorColumns.getColumnIndex(cursor, "original_icon_color"));
        shortcut.iconColor = (int) cursor.getLong(CursorColumns.getColumnIndex(cursor, "icon_color"));
        return shortcut;
    }
}

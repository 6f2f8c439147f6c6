/*
 * Saves one app row to the App table. insert prepares a single INSERT OR REPLACE statement, binds
 * all nineteen columns from an AppInfo2 in the order the column list names them, runs it once with
 * step and then closes it. kind and manager are only kept as given.
 */
package app.core;

/** The App table's insert statements of a {@link CacheManager}, of the given kind. */
public final class QueryList {
    public final int kind;
    public final CacheManager manager;

    public QueryList(int kind, CacheManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    /** Writes the row, replacing the row of the same id or of the same package, class and user. */
    public void insert(Database2 db, AppInfo2 row) {
        // Each placeholder's position, 1 to 19, is that column's position in this list, so adding
        // or moving a column means renumbering every bind below.
        QueryCursor statement = db.prepare("INSERT OR REPLACE INTO App (id, package_name, class_name, user, flags, icon,"
                + " icon_color, version_code, install_date, added_to_db_date, last_updated_date, label, normalized_label,"
                + " categories, store_cat, usage, rank, section_label, custom_icon_id)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        try {
            statement.bindLong(1, row.id);
            // bindString takes the value first and the index second, unlike bindLong.
            statement.bindString(row.packageName, 2);
            statement.bindString(row.className, 3);
            statement.bindLong(4, row.user);
            statement.bindLong(5, row.flags);
            statement.bindBlob(6, row.icon);
            statement.bindLong(7, row.iconColor);
            statement.bindLong(8, row.versionCode);
            statement.bindLong(9, row.installDate);
            statement.bindLong(10, row.addedToDbDate);
            statement.bindLong(11, row.lastUpdatedDate);
            statement.bindString(row.label, 12);
            // The bound text is the string held inside normalizedLabel, not the object itself.
            statement.bindString(row.normalizedLabel.normalizedLabel, 13);
            statement.bindLong(14, row.categories);
            statement.bindLong(15, row.storeCat);
            statement.bindLong(16, row.usage);
            statement.bindLong(17, row.rank);
            statement.bindString(row.sectionLabel, 18);
            // A missing custom icon is stored as SQL NULL; otherwise the boxed id is unboxed into
            // a long.
            if (row.customIconId == null) {
                statement.bindNull(19);
            } else {
                statement.bindLong(19, row.customIconId);
            }
            statement.step();
        } finally {
            statement.close();
        }
    }
}

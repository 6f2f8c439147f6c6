/*
 * Binds one shortcut entity's 26 fields to a prepared insert into the Shortcut table. The kind
 * chosen at construction picks the statement: kind 0 uses INSERT OR REPLACE and any other kind
 * uses INSERT OR ABORT, while bind works the same way for both. createQuery supplies the SQL and
 * bind fills placeholders 1 to 26 in the column order listed there, so the two must change
 * together.
 */
package app.core;

public final class ShortcutInserter extends ToastHelper {
    /**
     * Selects the conflict policy, 0 for replace and any other value for abort; it also picks the
     * bind branch, though both branches bind alike.
     */
    public final int kind;
    public final RequestContext database;

    /**
     * Passing 0 gives an inserter that overwrites on conflict; for example, kind 1 or kind -1 both
     * give the aborting one.
     */
    public ShortcutInserter(RequestContext requestContext, int i) {
        super();
        this.kind = i;
        this.database = requestContext;
    }

    /**
     * Each placeholder index matches its column's position in the list in createQuery, counting
     * from 1 for id; for example, index 10 is normalized_label and index 26 is icon_color.
     */
    @Override // app.core.ToastHelper
    public final void bind(QueryCursor queryCursor, Object obj) {
        // Both branches bind the same values to the same indexes, so a change to one must be
        // copied to the other.
        switch (this.kind) {
            case 0:
                ShortcutEntity shortcutEntity = (ShortcutEntity) obj;
                // An id of 0 reaches SQL as NULL through nullif in the query, while any other id,
                // say 42, is stored as given.
                queryCursor.bindLong(1, shortcutEntity.id);
                // bindString takes the value first and the index second, the reverse of bindLong
                // and bindBlob.
                queryCursor.bindString(shortcutEntity.packageName, 2);
                String str = shortcutEntity.className;
                // Nullable columns are bound as an explicit NULL when the field is null; the same
                // pattern repeats for original_label, original_icon, icon_res, long_label,
                // custom_icon_id, icon and icon_not_badged.
                if (str == null) {
                    queryCursor.bindNull(3);
                } else {
                    queryCursor.bindString(str, 3);
                }
                queryCursor.bindLong(4, shortcutEntity.user);
                queryCursor.bindString(shortcutEntity.shortcutId, 5);
                queryCursor.bindString(shortcutEntity.launchIntents, 6);
                queryCursor.bindString(shortcutEntity.categories, 7);
                queryCursor.bindString(shortcutEntity.label, 8);
                String str2 = shortcutEntity.originalLabel;
                if (str2 == null) {
                    queryCursor.bindNull(9);
                } else {
                    queryCursor.bindString(str2, 9);
                }
                ShortcutConverters converters = this.database.converters;
                // The normalized label comes from the nested labelInfo object, not from a field of
                // the entity itself.
                queryCursor.bindString(shortcutEntity.labelInfo.normalizedLabel, 10);
                queryCursor.bindString(shortcutEntity.sectionLabel, 11);
                queryCursor.bindLong(12, shortcutEntity.flags);
                // Icon byte arrays are bound as raw blobs, and a null array becomes SQL NULL
                // rather than an empty blob.
                byte[] bArr = shortcutEntity.originalIcon;
                if (bArr == null) {
                    queryCursor.bindNull(13);
                } else {
                    queryCursor.bindBlob(13, bArr);
                }
                queryCursor.bindLong(14, shortcutEntity.timeStamp);
                queryCursor.bindLong(15, shortcutEntity.type);
                queryCursor.bindLong(16, shortcutEntity.fallbackAppId);
                queryCursor.bindLong(17, shortcutEntity.appId);
                queryCursor.bindLong(18, shortcutEntity.usage);
                String str3 = shortcutEntity.iconRes;
                if (str3 == null) {
                    queryCursor.bindNull(19);
                } else {
                    queryCursor.bindString(str3, 19);
                }
                String str4 = shortcutEntity.longLabel;
                if (str4 == null) {
                    queryCursor.bindNull(20);
                } else {
                    queryCursor.bindString(str4, 20);
                }
                queryCursor.bindLong(21, shortcutEntity.rank);
                Long l = shortcutEntity.customIconId;
                if (l == null) {
                    queryCursor.bindNull(22);
                } else {
                    queryCursor.bindLong(22, l);
                }
                byte[] bArr2 = shortcutEntity.icon;
                if (bArr2 == null) {
                    queryCursor.bindNull(23);
                } else {
                    queryCursor.bindBlob(23, bArr2);
                }
                byte[] bArr3 = shortcutEntity.iconNotBadged;
                if (bArr3 == null) {
                    queryCursor.bindNull(24);
                } else {
                    queryCursor.bindBlob(24, bArr3);
                }
                queryCursor.bindLong(25, shortcutEntity.originalIconColor);
                queryCursor.bindLong(26, shortcutEntity.iconColor);
                // Returning here keeps control from falling into the default branch and binding
                // every value a second time.
                return;
            // Reached for every kind other than 0, which pairs with the INSERT OR ABORT query.
            default:
                ShortcutEntity shortcutEntity2 = (ShortcutEntity) obj;
                queryCursor.bindLong(1, shortcutEntity2.id);
                queryCursor.bindString(shortcutEntity2.packageName, 2);
                String str5 = shortcutEntity2.className;
                if (str5 == null) {
                    queryCursor.bindNull(3);
                } else {
                    queryCursor.bindString(str5, 3);
                }
                queryCursor.bindLong(4, shortcutEntity2.user);
                queryCursor.bindString(shortcutEntity2.shortcutId, 5);
                queryCursor.bindString(shortcutEntity2.launchIntents, 6);
                queryCursor.bindString(shortcutEntity2.categories, 7);
                queryCursor.bindString(shortcutEntity2.label, 8);
                String str6 = shortcutEntity2.originalLabel;
                if (str6 == null) {
                    queryCursor.bindNull(9);
                } else {
                    queryCursor.bindString(str6, 9);
                }
                ShortcutConverters converters2 = this.database.converters;
                queryCursor.bindString(shortcutEntity2.labelInfo.normalizedLabel, 10);
                queryCursor.bindString(shortcutEntity2.sectionLabel, 11);
                queryCursor.bindLong(12, shortcutEntity2.flags);
                byte[] bArr4 = shortcutEntity2.originalIcon;
                if (bArr4 == null) {
                    queryCursor.bindNull(13);
                } else {
                    queryCursor.bindBlob(13, bArr4);
                }
                queryCursor.bindLong(14, shortcutEntity2.timeStamp);
                queryCursor.bindLong(15, shortcutEntity2.type);
                queryCursor.bindLong(16, shortcutEntity2.fallbackAppId);
                queryCursor.bindLong(17, shortcutEntity2.appId);
                queryCursor.bindLong(18, shortcutEntity2.usage);
                String str7 = shortcutEntity2.iconRes;
                if (str7 == null) {
                    queryCursor.bindNull(19);
                } else {
                    queryCursor.bindString(str7, 19);
                }
                String str8 = shortcutEntity2.longLabel;
                if (str8 == null) {
                    queryCursor.bindNull(20);
                } else {
                    queryCursor.bindString(str8, 20);
                }
                queryCursor.bindLong(21, shortcutEntity2.rank);
                Long l2 = shortcutEntity2.customIconId;
                if (l2 == null) {
                    queryCursor.bindNull(22);
                } else {
                    queryCursor.bindLong(22, l2);
                }
                byte[] bArr5 = shortcutEntity2.icon;
                if (bArr5 == null) {
                    queryCursor.bindNull(23);
                } else {
                    queryCursor.bindBlob(23, bArr5);
                }
                byte[] bArr6 = shortcutEntity2.iconNotBadged;
                if (bArr6 == null) {
                    queryCursor.bindNull(24);
                } else {
                    queryCursor.bindBlob(24, bArr6);
                }
                queryCursor.bindLong(25, shortcutEntity2.originalIconColor);
                queryCursor.bindLong(26, shortcutEntity2.iconColor);
                return;
        }
    }

    /**
     * Returns SQL whose 26 placeholders match the indexes used in bind; only the conflict clause
     * differs between kinds.
     */
    @Override // app.core.ToastHelper
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // On a unique or primary key conflict, SQLite deletes the clashing row and then
                // inserts this one, so inserting an existing id again overwrites that row.
                return "INSERT OR REPLACE INTO `Shortcut` (`id`,`package_name`,`class_name`,`user`,`shortcut_id`,`launch_intents`,`categories`,`label`,`original_label`,`normalized_label`,`section_label`,`flags`,`original_icon`,`time_stamp`,`type`,`fallback_app_id`,`app_id`,`usage`,`icon_res`,`long_label`,`rank`,`custom_icon_id`,`icon`,`icon_not_badged`,`original_icon_color`,`icon_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // A constraint conflict aborts only this statement, undoes its changes and raises
                // an error, leaving the existing row untouched.
                return "INSERT OR ABORT INTO `Shortcut` (`id`,`package_name`,`class_name`,`user`,`shortcut_id`,`launch_intents`,`categories`,`label`,`original_label`,`normalized_label`,`section_label`,`flags`,`original_icon`,`time_stamp`,`type`,`fallback_app_id`,`app_id`,`usage`,`icon_res`,`long_label`,`rank`,`custom_icon_id`,`icon`,`icon_not_badged`,`original_icon_color`,`icon_color`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }
}

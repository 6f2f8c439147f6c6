/*
 * Runs one of two jobs, chosen by which constructor built it: a query of the App table for one
 * package name and user serial that maps each row to an AppInfo2, or filling an
 * AlertDialogFragment with the usage layout. The kind field set by the constructor picks the
 * branch in invoke. The target field holds the CacheManager or DialogHost that branch casts it
 * back to. The caller must pass a Database2 to invoke for kind 0 and an AlertDialogFragment for
 * kind 1, or the cast throws ClassCastException.
 */
package app.core;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

public final class AppRecordsTask implements Callback2 {

    /**
     * 0 means the database query branch and 1 means the dialog branch; no other value is ever set.
     */
    public final int kind;

    public final String packageName;

    public final long userId;

    /**
     * A CacheManager when kind is 0 and a DialogHost when kind is 1; invoke casts it to match
     * kind.
     */
    public final Object target;

    public AppRecordsTask(String pkgName, long userSerial, CacheManager callable) {
        this.kind = 0;
        this.packageName = pkgName;
        this.userId = userSerial;
        this.target = callable;
    }

    /**
     * The parameter order differs from the other constructor, with the host before the serial, so
     * the two overloads cannot be confused.
     */
    public AppRecordsTask(String pkgName, DialogHost dialogHost, long userSerial) {
        this.kind = 1;
        this.packageName = pkgName;
        this.target = dialogHost;
        this.userId = userSerial;
    }

    /**
     * Returns a List of AppInfo2, which is empty when no row matches; the cursor is closed in the
     * finally block even if reading a row throws.
     */
    private Object query(Database2 database, String pkgName, long userSerial, CacheManager manager) {
        List<AppInfo2> app = new ArrayList<>();
        String sql = "\n"
                + "        SELECT * FROM App\n"
                + "        WHERE package_name = (?)\n"
                + "            AND user = (?)\n"
                + "        ";
        QueryCursor cursor = database.prepare(sql);
        try {
            String _tmpPackageName = pkgName;
            // Placeholders are 1-based, and note the argument order: bindText takes the value
            // first, while bindLong takes the index first.
            cursor.bindText(_tmpPackageName, 1);
            long _tmpUserSerial = userSerial;
            cursor.bindLong(2, _tmpUserSerial);
            // Column positions are looked up by name once before the loop, so the column order
            // produced by SELECT * does not matter.
            int _cursorIndexOfId = CursorUtil.indexOf(cursor, "id");
            int _cursorIndexOfPackageName = CursorUtil.indexOf(cursor, "package_name");
            int _cursorIndexOfClassName = CursorUtil.indexOf(cursor, "class_name");
            int _cursorIndexOfUser = CursorUtil.indexOf(cursor, "user");
            int _cursorIndexOfFlags = CursorUtil.indexOf(cursor, "flags");
            int _cursorIndexOfVersionCode = CursorUtil.indexOf(cursor, "version_code");
            int _cursorIndexOfInstallDate = CursorUtil.indexOf(cursor, "install_date");
            int _cursorIndexOfAddedToDbDate = CursorUtil.indexOf(cursor, "added_to_db_date");
            int _cursorIndexOfLastUpdatedDate = CursorUtil.indexOf(cursor, "last_updated_date");
            int _cursorIndexOfUsage = CursorUtil.indexOf(cursor, "usage");
            int _cursorIndexOfCategories = CursorUtil.indexOf(cursor, "categories");
            int _cursorIndexOfCustomIconId = CursorUtil.indexOf(cursor, "custom_icon_id");
            int _cursorIndexOfIcon = CursorUtil.indexOf(cursor, "icon");
            int _cursorIndexOfLabel = CursorUtil.indexOf(cursor, "label");
            int _cursorIndexOfNormalizedLabel = CursorUtil.indexOf(cursor, "normalized_label");
            int _cursorIndexOfSectionLabel = CursorUtil.indexOf(cursor, "section_label");
            int _cursorIndexOfStoreCat = CursorUtil.indexOf(cursor, "store_cat");
            int _cursorIndexOfRank = CursorUtil.indexOf(cursor, "rank");
            int _cursorIndexOfIconColor = CursorUtil.indexOf(cursor, "icon_color");
            while(cursor.step()) {
                final int _tmpId;
                // The id, flags, usage, store_cat, rank and icon_color columns are read as longs
                // and narrowed to int by a cast, so a stored value outside the int range would
                // wrap.
                _tmpId = (int)(cursor.getLong(_cursorIndexOfId));
                final String _tmpPackageName_1;
                _tmpPackageName_1 = cursor.getString(_cursorIndexOfPackageName);
                final String _tmpClassName;
                _tmpClassName = cursor.getString(_cursorIndexOfClassName);
                final long _tmpUser;
                _tmpUser = cursor.getLong(_cursorIndexOfUser);
                final int _tmpFlags;
                _tmpFlags = (int)(cursor.getLong(_cursorIndexOfFlags));
                final long _tmpVersionCode;
                _tmpVersionCode = cursor.getLong(_cursorIndexOfVersionCode);
                final long _tmpInstallDate;
                _tmpInstallDate = cursor.getLong(_cursorIndexOfInstallDate);
                final long _tmpAddedToDbDate;
                _tmpAddedToDbDate = cursor.getLong(_cursorIndexOfAddedToDbDate);
                final long _tmpLastUpdatedDate;
                _tmpLastUpdatedDate = cursor.getLong(_cursorIndexOfLastUpdatedDate);
                final int _tmpUsage;
                _tmpUsage = (int)(cursor.getLong(_cursorIndexOfUsage));
                final long _tmpCategories;
                _tmpCategories = cursor.getLong(_cursorIndexOfCategories);
                final Long _tmpCustomIconId;
                // custom_icon_id is the only column checked for SQL NULL, which keeps a missing
                // value as a null Long instead of 0.
                if (cursor.isNull(_cursorIndexOfCustomIconId)) {
                    _tmpCustomIconId = null;
                } else {
                    _tmpCustomIconId = cursor.getLong(_cursorIndexOfCustomIconId);
                }
                final byte[] _tmpIcon;
                _tmpIcon = cursor.getBlob(_cursorIndexOfIcon);
                final AppInfo2 _item;
                // The constructor takes the first thirteen columns; the label, normalized label,
                // section label, store category, rank and icon colour are assigned afterwards on
                // the built item.
                _item = new AppInfo2(_tmpId,_tmpPackageName_1,_tmpClassName,_tmpUser,_tmpFlags,_tmpVersionCode,_tmpInstallDate,_tmpAddedToDbDate,_tmpLastUpdatedDate,_tmpUsage,_tmpCategories,_tmpCustomIconId,_tmpIcon);
                _item.label = cursor.getString(_cursorIndexOfLabel);
                final String _tmpNormalizedLabel = cursor.getString(_cursorIndexOfNormalizedLabel);
                AppConfig config = manager.entries;
                // The stored normalized label text goes through LabelConverter.fromString before
                // it is kept on the item.
                _item.normalizedLabel = LabelConverter.fromString(_tmpNormalizedLabel);
                _item.sectionLabel = cursor.getString(_cursorIndexOfSectionLabel);
                final int _tmpStoreCat;
                _tmpStoreCat = (int)(cursor.getLong(_cursorIndexOfStoreCat));
                _item.storeCat = _tmpStoreCat;
                final int _tmpRank;
                _tmpRank = (int)(cursor.getLong(_cursorIndexOfRank));
                _item.rank = _tmpRank;
                final int _tmpIconColor;
                _tmpIconColor = (int)(cursor.getLong(_cursorIndexOfIconColor));
                _item.iconColor = _tmpIconColor;
                app.add(_item);
            }
        } finally {
            cursor.close();
        }
        return app;
    }

    @Override
    public Object invoke(Object apply0) {
        if (this.kind == 0) {
            return query((Database2) apply0, this.packageName, this.userId, (CacheManager) this.target);
        } else {
            AlertDialogFragment dialog = (AlertDialogFragment) apply0;
            // The package name doubles as the dialog title, and the user serial goes to the binder
            // together with the host.
            dialog.setTitle(this.packageName);
            dialog.setContentLayout(R.layout.usage_dialog, new UsageDialogBinder((DialogHost) this.target, dialog, this.userId));
            // The dialog branch has no data to return, so it returns the Unit singleton rather
            // than null.
            return UnitValue.INSTANCE;
        }
    }
}

package app.core;

import android.content.SharedPreferences;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

/**
 * The database's clean-up, run at most once in 30 days: the notifications posted and the app use
 * sessions begun more than 30 days ago are deleted, then the app ids no session records any more.
 */
public final class AutoCleanup {
    /** 30 days, in milliseconds. */
    public static final long MAX_AGE = 2592000000L;

    public final Database database;
    public final SharedPreferences preferences;

    public AutoCleanup(Database database, SharedPreferences preferences) {
        this.database = database;
        this.preferences = preferences;
    }

    /** Whether {@code time} lies more than {@code span} milliseconds in the past. */
    public static boolean isOlderThan(long time, long span) {
        return System.currentTimeMillis() - time > span;
    }

    public void run() {
        long now = System.currentTimeMillis();
        Object[] cutoff = {now - MAX_AGE};
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DELETE FROM Notification WHERE post_time < ?", cutoff);
            db.execSQL("DELETE FROM AppUseSession WHERE start_time < ?", cutoff);
            new SwitchFunction(23).invoke(database.getRequestContext().api);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        preferences.edit().putLong("dralalio.launcher.key.LAST_AUTO_CLEANUP_DB_TIME", now).apply();
    }
}

package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/** What the database's clean-up ({@link AutoCleanup}) works on: the database and the preferences it records its time in. */
public final class CacheStore {
    public final Database database;
    public final SharedPreferences preferences;

    public CacheStore(Database database, SharedPreferences preferences) {
        this.database = database;
        this.preferences = preferences;
    }
}

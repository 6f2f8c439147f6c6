package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/**
 * The database store the dependency module builds (ServiceFactory's default) from the database and
 * the preferences.
 */
public final class DatabaseStore {
    public final Database database;
    public final SharedPreferences preferences;

    public DatabaseStore(Database database, SharedPreferences preferences) {
        this.database = database;
        this.preferences = preferences;
    }
}

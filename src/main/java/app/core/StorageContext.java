/*
 * Holds the application Database and a SharedPreferences instance in final fields, so both stores
 * can be passed together as one argument.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class StorageContext {

    public final Database database;
    public final SharedPreferences preferences;

    public StorageContext(Database applicationDatabase, SharedPreferences sharedPreferences) {
        this.database = applicationDatabase;
        this.preferences = sharedPreferences;
    }
}

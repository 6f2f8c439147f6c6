/*
 * Groups the app's shared services (a coroutine scope, settings store, database, shared
 * preferences and clock repository) into one immutable holder; the constructor only copies each
 * argument into its final field.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class AppComponents2 {
    public final CoroutineScope2 context;
    public final Database database;
    public final ClockRepository scheduler;
    public final SettingsStore settings;
    public final SharedPreferences preferences;

    /**
     * Parameter order differs from field order, so callers must pass the scope, settings,
     * database, preferences and then the clock repository.
     */
    public AppComponents2(CoroutineScope2 coroutineScope, SettingsStore settings, Database database, SharedPreferences preferences, ClockRepository clockRepository) {
        this.context = coroutineScope;
        this.settings = settings;
        this.database = database;
        this.preferences = preferences;
        this.scheduler = clockRepository;
    }
}

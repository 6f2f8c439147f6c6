package app.core;

import android.content.SharedPreferences;
import android.database.Cursor;

import dralalio.launcher.savesystem.Database;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Recomputes the high-usage count, in the given scope off the main thread: the number of launches
 * the Oc table holds, kept as the preference HIGH_USAGE_COUNT_v2 (which {@link HighUsageRefresher}
 * follows).
 */
public final class UsageRecomputeTask {
    public final CoroutineScope2 scope;
    public final SettingsStore settings;
    public final Database database;
    public final SharedPreferences preferences;
    public final ClockRepository scheduler;

    public UsageRecomputeTask(CoroutineScope2 scope, SettingsStore settings, Database database, SharedPreferences preferences, ClockRepository scheduler) {
        this.scope = scope;
        this.settings = settings;
        this.database = database;
        this.preferences = preferences;
        this.scheduler = scheduler;
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
            int count = QueryRunner.run(database, true, false, db -> {
                try (Cursor cursor = db.query("SELECT COUNT(*) FROM Oc")) {
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                }
            });
            preferences.edit().putInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", count).apply();
            return Unit.INSTANCE;
        });
    }
}

/*
 * Caches a high-usage count from shared preferences and schedules usage recomputation. The
 * constructor loads the count and registers the object with the profile manager's registry, the
 * scheduler and the preferences, so later writes to the key refresh the cached count. recompute
 * sets the next due time from how recently usage was seen and then builds a UsageRecomputeTask.
 * refreshIfDue calls it once that time has passed, and item changes call it when the third or
 * fourth list is non-empty. usageBucket ranks an item's intID against the count.
 */
package app.core;

import android.content.SharedPreferences;
import android.os.SystemClock;

import dralalio.launcher.savesystem.Database;

import java.util.List;

public final class HighUsageRefresher extends LauncherNode implements ItemsChangeListener, RingtoneStore, SharedPreferences.OnSharedPreferenceChangeListener {
    public static final HighUsageRefresherCompanion Companion = new HighUsageRefresherCompanion();
    /**
     * Elapsed-realtime deadline that starts at 0, so the first refreshIfDue call always
     * recomputes.
     */
    public long nextRefreshTime;
    public final SharedPreferences preferences;
    public final AppComponents2 dataSources;
    public final UsageStatsSource usageStats;
    public final ElapsedClock monitor;
    public double highUsageCount;

    public HighUsageRefresher(ActivityHost profileManager, ClockRepository scheduler, SharedPreferences preferences, AppComponents2 dataSources, UsageStatsSource usageStats, ElapsedClock monitor) {
        super(new int[]{9}, false);
        this.preferences = preferences;
        this.dataSources = dataSources;
        this.usageStats = usageStats;
        this.monitor = monitor;
        // Read as an int but held as a double, so usageBucket divides without integer truncation.
        this.highUsageCount = this.preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0);
        ((ModuleBase) profileManager).services.registry.register(this);
        ((DefinitionResolver) scheduler).registerHandler(this);
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onItemsChanged(ResumableSink resumableSink, List list, List list2, List list3, List list4, boolean z) {
        if (list3.isEmpty() && list4.isEmpty()) {
            return;
        }
        recompute();
    }

    public final Integer usageBucket(BaseIconLoader launcherActivityItem) {
        // Buckets only when the count exceeds 3200 (25 × 128). Below that, or with no intID, the
        // result is null.
        if (this.highUsageCount / 128.0d > 25.0d) {
            Integer num = launcherActivityItem.intID;
            if (num != null) {
                // Example: a count of 10000 and an intID of 300 give 0.03, which is not below 0.01
                // but is below 0.04, so the result is bucket 2.
                double intValue = num.intValue() / this.highUsageCount;
                if (intValue < 0.005d) {
                    return 0;
                }
                if (intValue < 0.01d) {
                    return 1;
                }
                if (intValue < 0.04d) {
                    return 2;
                }
                if (intValue < 0.07d) {
                    return 3;
                }
                return 4;
            }
        }
        return null;
    }

    @Override
    public final void refreshIfDue() {
        ((SystemElapsedClock) this.monitor).getClass();
        if (SystemClock.elapsedRealtime() > this.nextRefreshTime) {
            recompute();
        }
    }

    @Override
    public final void onIdle() {
    }

    public final void recompute() {
        long j;
        // When isRecent holds for the last-used time with a 48-hour window, the next refresh is
        // due in 2 hours; otherwise it is due in 24 hours.
        if (CursorColumns.isRecent(this.usageStats.lastUsedTime(), 172800000L)) {
            j = 7200000;
        } else {
            j = 86400000;
        }
        this.nextRefreshTime = SystemClock.elapsedRealtime() + j;
        AppComponents2 dataSources = this.dataSources;
        SharedPreferences preferences = dataSources.preferences;
        SettingsStore settings = dataSources.settings;
        Database database = dataSources.database;
        CoroutineScope2 context = dataSources.context;
        ClockRepository scheduler = dataSources.scheduler;
        new UsageRecomputeTask(context, settings, database, preferences, scheduler);
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Changes to any other key leave the cached count untouched.
        if (!StringUtils.equals(key, "dralalio.launcher.key.HIGH_USAGE_COUNT_v2")) {
            return;
        }
        this.highUsageCount = this.preferences.getInt("dralalio.launcher.key.HIGH_USAGE_COUNT_v2", 0);
    }
}

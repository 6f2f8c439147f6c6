/*
 * Holds the services the app list screens are built from, as one object the dependency module
 * hands out. All 21 fields are final and set once by the constructor, so the object never changes
 * after it is built. Readers take the services straight from the fields; the object itself runs no
 * logic on them.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app list screens are built from (AppListFragment's prefs), as the dependency module
 * hands it out: the services resolved for them, two of them (changeTracker, sectionSource) lazily.
 */
public final class Preferences implements ColorSpec {
    public final Context context;
    public final SharedPreferences itemSettings;
    /**
     * Held as providers, not as resolved values; nothing in this class resolves them, so any work
     * they do waits until a reader asks them.
     */
    public final LazyProvider changeTracker;
    public final LazyProvider sectionSource;
    public final BackupStore iconCache;
    public final ClockRepository appStore;
    public final DataStore widgetStore;
    public final SyncStore feedStore;
    public final ImportStore shortcutStore;
    public final Analytics usageTracker;
    public final ExportStore appCatalog;
    public final TelemetryStore usageStore;
    public final StateHolder eventBus;
    public final ActionHost launcher;
    public final RingtoneStore profileSource;
    public final OptionsBuilder packageManager;
    public final VolumeStore myHandle;
    public final ThemeResolver themeManager;
    public final AppScope dispatchers;
    public final ProfileManager profileManager;
    public final NetworkClient userManager;

    /**
     * Takes its arguments in the same order as the fields and stores each one unchanged. Nothing
     * is checked here, so a null argument stays null until a reader uses that field.
     */
    public Preferences(Context context,
            SharedPreferences itemSettings,
            LazyProvider changeTracker,
            LazyProvider sectionSource,
            BackupStore iconCache,
            ClockRepository appStore,
            DataStore widgetStore,
            SyncStore feedStore,
            ImportStore shortcutStore,
            Analytics usageTracker,
            ExportStore appCatalog,
            TelemetryStore usageStore,
            StateHolder eventBus,
            ActionHost launcher,
            RingtoneStore profileSource,
            OptionsBuilder packageManager,
            VolumeStore myHandle,
            ThemeResolver themeManager,
            AppScope dispatchers,
            ProfileManager profileManager,
            NetworkClient userManager) {
        this.context = context;
        this.itemSettings = itemSettings;
        this.changeTracker = changeTracker;
        this.sectionSource = sectionSource;
        this.iconCache = iconCache;
        this.appStore = appStore;
        this.widgetStore = widgetStore;
        this.feedStore = feedStore;
        this.shortcutStore = shortcutStore;
        this.usageTracker = usageTracker;
        this.appCatalog = appCatalog;
        this.usageStore = usageStore;
        this.eventBus = eventBus;
        this.launcher = launcher;
        this.profileSource = profileSource;
        this.packageManager = packageManager;
        this.myHandle = myHandle;
        this.themeManager = themeManager;
        this.dispatchers = dispatchers;
        this.profileManager = profileManager;
        this.userManager = userManager;
    }
}

/*
 * Holds the twelve objects passed to its one constructor in public final fields, one per argument,
 * so code given a Constants reads each dependency directly. Each field is assigned once in the
 * constructor and nothing here changes or checks them later.
 */
package dralalio.launcher.niagarald;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AnalyticsLogger;
import app.core.AppScope;
import app.core.ConfigStore;
import app.core.JsonCodec;
import app.core.LauncherComponent;
import app.core.RemoteConfigReader;
import app.core.ResourceHolder;
import app.core.SettingsStore;
import app.core.ViewModelHolder;

/**
 * The fixed parts the niagarald module's work runs on, as the dependency module builds them once:
 * the source it reads from, the remote config and its JSON codec, the scope it runs in and the
 * launcher's services it reports to.
 */
public final class Constants {
    /**
     * Companion's constructor is private, so this is its only instance. It declares no members.
     */
    public static final Companion Companion = new Companion();

    /**
     * Typed only as Object, so readers must cast it to the type they expect.
     */
    public final Object source;
    public final ConfigStore configStore;
    public final AppScope appScope;
    public final JsonCodec jsonCodec;
    public final RemoteConfigReader remoteConfigReader;
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final LauncherComponent launcherComponent;
    public final SettingsStore settingsStore;
    public final AnalyticsLogger analyticsLogger;
    public final ViewModelHolder viewModelHolder;
    public final ResourceHolder resourceHolder;

    /**
     * Arguments are stored in the order given without null checks, so a null passed here stays
     * null in its field.
     */
    public Constants(Object source, ConfigStore configStore, AppScope appScope, JsonCodec jsonCodec,
            RemoteConfigReader remoteConfigReader, Context context, SharedPreferences sharedPreferences,
            LauncherComponent launcherComponent, SettingsStore settingsStore, AnalyticsLogger analyticsLogger,
            ViewModelHolder viewModelHolder, ResourceHolder resourceHolder) {
        this.source = source;
        this.configStore = configStore;
        this.appScope = appScope;
        this.jsonCodec = jsonCodec;
        this.remoteConfigReader = remoteConfigReader;
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.launcherComponent = launcherComponent;
        this.settingsStore = settingsStore;
        this.analyticsLogger = analyticsLogger;
        this.viewModelHolder = viewModelHolder;
        this.resourceHolder = resourceHolder;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}

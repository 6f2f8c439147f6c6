/*
 * Bundles eleven shared dependencies into one immutable holder that callers read through public
 * final fields. The constructor only copies each argument into its matching field, with no checks
 * or copying, so a null argument stays null in its field.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppServices {
    public final PreferenceStore billingClient;
    public final Context context;
    public final ClockRepository analytics;
    public final ClockSource clock;
    public final CoroutineScope2 dataSource;
    public final ImageLoader imageLoader;
    public final ProfileManager settingsStore;
    public final DependencyWrapper logger;
    public final NetworkClient networkClient;
    public final ActionHost scheduler;
    public final SharedPreferences preferences;

    /**
     * Parameters come in a different order from the field declarations, so callers must follow
     * this constructor's sequence; most arguments are custom types, but `preferences` and
     * `context` are both Android types and easy to swap.
     */
    public AppServices(SharedPreferences preferences, CoroutineScope2 dataSource, ClockRepository analytics, ProfileManager settingsStore, PreferenceStore billingClient, NetworkClient networkClient, DependencyWrapper logger, ActionHost scheduler, Context context, ClockSource clock, ImageLoader imageLoader) {
        this.preferences = preferences;
        this.dataSource = dataSource;
        this.analytics = analytics;
        this.settingsStore = settingsStore;
        this.billingClient = billingClient;
        this.networkClient = networkClient;
        this.logger = logger;
        this.scheduler = scheduler;
        this.context = context;
        this.clock = clock;
        this.imageLoader = imageLoader;
    }
}

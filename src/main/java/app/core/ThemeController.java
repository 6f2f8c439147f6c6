package app.core;

/**
 * What the theme settings page works with: the theme preferences (a ThemePreferences) and the
 * host its dialogs are shown in (an {@link ActivityDialogHost}). The dependency module builds it
 * (ServiceFactory(11)) from the theme services instead.
 */
public final class ThemeController {
    public final Object themePrefs;
    public final Object dialogHost;
    public final Scheduler scheduler;
    public final DataStore dataStore;
    public final NetworkClient networkClient;
    public final ThemeSourceBase themeSource;
    public final CoinConfig coinConfig;
    public final AccessibilityConfig accessibilityConfig;

    public ThemeController(Object themePrefs, Object dialogHost) {
        this(themePrefs, dialogHost, null, null, null, null, null, null);
    }

    public ThemeController(Scheduler scheduler, DataStore dataStore, NetworkClient networkClient,
            ThemeSourceBase themeSource, CoinConfig coinConfig, AccessibilityConfig accessibilityConfig) {
        this(null, null, scheduler, dataStore, networkClient, themeSource, coinConfig, accessibilityConfig);
    }

    private ThemeController(Object themePrefs, Object dialogHost, Scheduler scheduler, DataStore dataStore,
            NetworkClient networkClient, ThemeSourceBase themeSource, CoinConfig coinConfig,
            AccessibilityConfig accessibilityConfig) {
        this.themePrefs = themePrefs;
        this.dialogHost = dialogHost;
        this.scheduler = scheduler;
        this.dataStore = dataStore;
        this.networkClient = networkClient;
        this.themeSource = themeSource;
        this.coinConfig = coinConfig;
        this.accessibilityConfig = accessibilityConfig;
    }
}

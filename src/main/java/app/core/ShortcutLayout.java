/*
 * Bundles ten services into one fixed holder: every field is public and final, assigned exactly
 * once in the constructor, and the class has no methods, so consumers read the services straight
 * from the fields.
 */
package app.core;

/**
 * The shortcut layout the dependency module builds (ServiceFactory(16)) from the services it works
 * with.
 */
public final class ShortcutLayout {
    public final PreferenceStore preferenceStore;
    public final ScopeProvider scopeProvider;
    public final Analytics analytics;
    public final ActivityHost activityHost;
    public final HistoryStore historyStore;
    public final ShortcutRegistry shortcutRegistry;
    public final Presenter presenter;
    public final ResourceCache resourceCache;
    public final PurchaseRouter purchaseRouter;
    public final NetworkClient networkClient;

    /**
     * Each parameter goes to the field of the same name, in declared order; no argument is
     * checked, so a null passed in stays null in the field.
     */
    public ShortcutLayout(PreferenceStore preferenceStore, ScopeProvider scopeProvider,
            Analytics analytics, ActivityHost activityHost, HistoryStore historyStore,
            ShortcutRegistry shortcutRegistry, Presenter presenter, ResourceCache resourceCache,
            PurchaseRouter purchaseRouter, NetworkClient networkClient) {
        this.preferenceStore = preferenceStore;
        this.scopeProvider = scopeProvider;
        this.analytics = analytics;
        this.activityHost = activityHost;
        this.historyStore = historyStore;
        this.shortcutRegistry = shortcutRegistry;
        this.presenter = presenter;
        this.resourceCache = resourceCache;
        this.purchaseRouter = purchaseRouter;
        this.networkClient = networkClient;
    }
}

package app.core;

/**
 * The services a tile sheet hands on to its tile list (TileListDelegate): theming, feature flags,
 * the tiles' renderer and scope, the user callback, the presenter, the shared service and the
 * tile row's settings.
 */
public final class SheetParams {
    public final ThemeChangeReceiver badgeManager;
    public final FeatureFlags featureFlags;
    public final TileRenderer formatter;
    public final CoroutineScopeHolder scopeHolder;
    public final Callback callback;
    public final Presenter presenter;
    public final NetworkClient networkClient;
    public final TileParams tileParams;

    public SheetParams(ThemeChangeReceiver badgeManager, FeatureFlags featureFlags, TileRenderer formatter,
            CoroutineScopeHolder scopeHolder, Callback callback, Presenter presenter,
            NetworkClient networkClient, TileParams tileParams) {
        this.badgeManager = badgeManager;
        this.featureFlags = featureFlags;
        this.formatter = formatter;
        this.scopeHolder = scopeHolder;
        this.callback = callback;
        this.presenter = presenter;
        this.networkClient = networkClient;
        this.tileParams = tileParams;
    }
}

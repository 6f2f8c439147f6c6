package app.core;

/**
 * The launcher's component (what its screens are built from), as the dependency module binds it;
 * users resolve it by this type and hand it on.
 */
public interface LauncherComponent {
    /** The launcher's items in the app drawer's order, which an app list page selects from. */
    SyncStore getAppRepository();

    /** The items that the home page already shows. */
    FeedFavorites getFavoritesStore();
}

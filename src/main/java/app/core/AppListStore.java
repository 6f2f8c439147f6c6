package app.core;

/**
 * The type key of the app list store's definition in the dependency module (ProviderFactory2(11)).
 */
public final class AppListStore {
}

package app.core;

/**
 * The feature switches as the dependency graph hands them out (DeepLinkHandler, TileListDelegate,
 * the shortcut manager); TileListDelegate reads them through their implementation.
 */
public interface FeatureFlags {
}

package app.core;

/**
 * The feature switches as the dependency graph hands them out (DeepLinkHandler, TileListDelegate,
 * the shortcut manager); TileListDelegate reads them through their implementation.
 */
public interface FeatureFlags {
    /** The remotely configured feature switch (default off). */
    ThreadSafeLazy enabled = FlagRegistry.register(
            new ThreadSafeLazy("measurement.feature.enabled", Boolean.FALSE, null));
}

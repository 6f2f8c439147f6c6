package app.core;

/**
 * The companion object of {@link WallpaperCollectionAdapter}; it holds no state.
 */
public final class WallpaperCollectionAdapterCompanion {
}

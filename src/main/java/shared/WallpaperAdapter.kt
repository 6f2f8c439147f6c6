package shared

/** The wallpaper collection's list adapter. */
typealias WallpaperAdapter = app.core.WallpaperCollectionAdapter

package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.Serializable

/** The wallpaper collection as the server lists it: {"wallpapers": [...]}. */
@Serializable
class WallpaperCollectionManifest(
    @JvmField val wallpapers: List<WallpaperInfo>,
)

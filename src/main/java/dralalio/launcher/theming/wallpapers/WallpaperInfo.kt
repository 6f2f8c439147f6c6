package dralalio.launcher.theming.wallpapers

import kotlinx.serialization.Serializable

/** One wallpaper of the collection manifest: its name, the category it is listed under and where its image is. */
@Serializable
data class WallpaperInfo(
    @JvmField val name: String,
    @JvmField val category: String,
    @JvmField val url: String,
)

package dralalio.launcher.themes

import app.core.Wallpaper
import kotlinx.serialization.Serializable

/** A theme's wallpaper: an image the app ships with the theme, or one of the wallpaper collection. */
@Serializable
sealed class ThemeWallpaper : Wallpaper() {

    /** An image in the app's assets, at [path]. */
    @Serializable
    class Embedded(val path: String) : ThemeWallpaper()

    /** A wallpaper of the collection, at [url]. */
    @Serializable
    class WallpaperCollection(val url: String) : ThemeWallpaper()
}

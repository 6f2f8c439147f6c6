package app.core

import android.app.WallpaperColors
import android.app.WallpaperManager
import android.graphics.Color
import android.os.Handler
import android.os.Looper

/** Wallpaper colour listening (Android 8.1). */
object WallpaperCallbacks {

    /** Registers the listener for colour changes, called on the main thread. */
    fun register(manager: WallpaperManager, listener: WallpaperManager.OnColorsChangedListener) {
        manager.addOnColorsChangedListener(listener, Handler(Looper.getMainLooper()))
    }
}

/** The colours of the system wallpaper, null when the platform has none yet. */
fun getCurrentColors(manager: WallpaperManager): WallpaperColors? =
    manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM)

fun getTertiaryColor(colors: WallpaperColors): Color? = colors.tertiaryColor

package core

import android.app.Activity
import dralalio.launcher.theming.WallpaperThemeManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the theme for a new home screen: the theme manager compares the wallpaper's colours with
 * its stored palette and updates the theme only where they differ.
 */
class ThemeLoadTask(val activity: Activity, val themeManager: WallpaperThemeManager, continuation: Continuation<*>?) :
        CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        themeManager.updateWallpaperPalette(false)
    }
}

package core

import android.app.Activity
import dralalio.launcher.theming.WallpaperThemeManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the theme for a new home screen: the theme manager compares the wallpaper's colours with
 * its stored palette and updates the theme only where they differ. The task runs off the main
 * thread, so the update is handed to the manager's own scope: it sets the palette's LiveData and
 * calls the theme listeners, which the main thread must do.
 */
class ThemeLoadTask(val activity: Activity, val themeManager: WallpaperThemeManager, continuation: Continuation<*>?) :
        CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        themeManager.launchThemeUpdate(false)
    }
}

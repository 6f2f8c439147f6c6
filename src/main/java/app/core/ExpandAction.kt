package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after the wallpaper collection's preview was expanded (SwitchTask kind 14): loads the
 * collection behind it once, so the list is current when the preview is collapsed.
 */
class ExpandAction(
    private val activity: WallpaperCollectionActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.loadCollection()
    }
}

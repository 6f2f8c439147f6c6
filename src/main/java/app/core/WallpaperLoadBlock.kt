package app.core

import core.CoroutineTask
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads [activity]'s wallpaper collection again, as its own load does, then tells [listener]
 * (when there is one) that [state]'s load is done.
 */
class WallpaperLoadBlock(
    private val activity: WallpaperCollectionActivity,
    private val listener: Runnable?,
    private val state: WallpaperState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        activity.loadCollection()
        (listener ?: state.listener)?.run()
    }
}

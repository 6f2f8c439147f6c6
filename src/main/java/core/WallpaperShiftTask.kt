package core

import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/**
 * Moves the wallpaper after the shift-wallpaper setting changed. The theme manager rereads the
 * setting in its own preference listener, so the task first yields to let that listener run.
 */
class WallpaperShiftTask(val activity: HomeActivity, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        yield()
        activity.updateWallpaperOffsets()
    }
}

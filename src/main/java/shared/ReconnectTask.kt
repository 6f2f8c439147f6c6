package shared

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The wallpaper collection's automatic retry after the server could not be reached: it loads the
 * collection again every [RETRY_MILLIS] until a load succeeds, which cancels this job.
 */
class ReconnectTask(
    private val activity: WallpaperCollectionActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            Delays.delay(RETRY_MILLIS)
            activity.loadCollection()
        }
    }

    companion object {
        const val RETRY_MILLIS = 5_000L
    }
}

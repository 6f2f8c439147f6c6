package core

import android.app.Activity
import app.core.AppEntry
import org.koin.core.context.GlobalContext

/**
 * HomeActivity's observers of [AppsModel]: kind 0 takes each new app list into the
 * [TileRepositoryImpl] the home grid shows; kind 1 follows the loading state and reports the
 * activity fully drawn once the first load has finished.
 */
class HomeActivityCallbacks(val activity: Activity, val kind: Int) : (Any?) -> Unit {

    private var loadStarted = false
    private var reported = false

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val apps = value as List<AppEntry>? ?: return
                GlobalContext.get().get<TileRepositoryImpl>().setTiles(apps)
            }
            1 -> {
                if (value == true) {
                    loadStarted = true
                } else if (loadStarted && !reported) {
                    reported = true
                    activity.reportFullyDrawn()
                }
            }
            else -> throw IllegalArgumentException("Unknown callback kind $kind")
        }
    }
}

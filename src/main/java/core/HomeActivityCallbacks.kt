package core

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppEntry
import dralalio.launcher.R
import org.koin.core.context.GlobalContext

/**
 * HomeActivity's observers of [AppsModel]: kind 0 takes each new app list into the
 * [TileRepositoryImpl] the home grid shows; kind 1 follows the loading state: while apps load,
 * the home list holds its layout, so a reload lays out its new tiles once, when it ends.
 */
class HomeActivityCallbacks(val activity: Activity, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val apps = value as List<AppEntry>? ?: return
                GlobalContext.get().get<TileRepositoryImpl>().setTiles(apps)
            }
            1 -> {
                val list = activity.findViewById<RecyclerView>(R.id.recycler_view) ?: return
                list.suppressLayout(value == true)
            }
            else -> throw IllegalArgumentException("Unknown callback kind $kind")
        }
    }
}

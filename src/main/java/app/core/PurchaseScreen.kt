package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * One state of the purchase screen (locked or unlocked): its layout, inflated into the activity's
 * container, and a scope for its own work. The activity adds it with [start], shows it with
 * [onAttach], and before replacing it stops it ([refresh]) and plays its exit ([applyState]).
 */
abstract class PurchaseScreen(
    val activity: PurchaseProActivity,
    @LayoutRes layout: Int
) : ScreenLifecycle {

    val context: Context = activity
    val container: ViewGroup = activity.purchaseContainer
    val root: View = LayoutInflater.from(activity).inflate(layout, container, false)
    val scope: CoroutineScope = MainScope()

    /** Called once the root is laid out, before the entrance: the root becomes visible. */
    open suspend fun onCreate() {
        root.visibility = View.VISIBLE
    }

    /** Adds the root to the container, invisible until [onCreate]. */
    fun start() {
        root.visibility = View.INVISIBLE
        container.addView(root)
    }

    /** Creates the screen once its root is laid out and plays its entrance. */
    fun onAttach() {
        activity.lifecycleScope.launch {
            root.awaitLayout()
            onCreate()
            runEntrance()
        }
    }

    /** Stops what the screen runs, as when the activity pauses, before the screen is replaced. */
    fun refresh() {
        onPause()
    }

    /** Plays the exit, which removes the screen's views. */
    fun applyState() {
        activity.lifecycleScope.launch { runExit() }
    }
}

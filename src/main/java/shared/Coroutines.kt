package shared

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.core.AbstractJob
import app.core.CoroutineLauncher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * kotlinx's launch and withContext and androidx's lifecycleScope, as the wallpaper screens reach
 * them.
 */
object Coroutines {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): AbstractJob =
        CoroutineLauncher.launch(scope, context, block, mask)

    /** The same launch for a block written as a Kotlin suspend function (a class of that type). */
    @JvmStatic
    @JvmName("launchSuspend")
    @Suppress("UNCHECKED_CAST")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): AbstractJob =
        CoroutineLauncher.launch(scope, context, block as Function2<*, *, *>, mask)

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = CoroutineLauncher.scopeOf(owner)

    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

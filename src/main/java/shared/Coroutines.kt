package shared

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchIn
import kotlinx.coroutines.withContext as withContextOf

/** Coroutine builders (kotlinx.coroutines, androidx lifecycle) for blocks written as classes. */
object Coroutines {
    /**
     * Starts [block] in [scope]. Bit 1 of [defaults] set means [context] is not given, so the
     * scope's own context is used.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        defaults: Int,
    ): Job =
        @Suppress("UNCHECKED_CAST")
        scope.launchIn(
            if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
            block = block as suspend CoroutineScope.() -> Unit,
        )

    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> withContext(
        context: CoroutineContext,
        block: Function2<CoroutineScope, Continuation<T>, Any?>,
    ): T = withContextOf(context, block as suspend CoroutineScope.() -> T)
}

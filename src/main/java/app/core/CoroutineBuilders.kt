package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** kotlinx's launch and withContext in the form compiled callers use. */
object CoroutineBuilders {
    /** Bit 1 of mask leaves the context at its default, bit 2 the start mode. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job {
        val used = if ((mask and 1) != 0 || context == null) EmptyCoroutineContext else context
        return scope.launch(used, block = block)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** The same withContext for a block written as a Kotlin suspend function (a class of that type). */
    @JvmName("withContextSuspend")
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

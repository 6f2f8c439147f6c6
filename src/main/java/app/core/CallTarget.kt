package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext

/** The target of a call that goes through [values] one by one. */
class CallTarget(@JvmField val values: Flow<Any?>) {
    /**
     * Collects [values] (on [context] where one is given) and returns an iterator over them. Its
     * saved state is a [SuspendableMetricsCall].
     */
    suspend fun iterator(context: CoroutineContext?): Iterator<Any?> =
        (if (context != null) withContext(context) { values.toList() } else values.toList()).iterator()
}

package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job a FilterHolder type 9 starts when it is made: removes the unused items once.
 * completion is the compiled-lambda argument and is not used.
 */
class CleanupJob(@JvmField val holder: FilterHolder, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.cleanUpItems()
    }
}

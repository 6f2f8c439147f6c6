package app.core

import kotlinx.coroutines.Deferred

/**
 * A load that is under way: [await] suspends until it is done and gives its result.
 */
class PendingLoad(private val load: Deferred<Any?>) {

    suspend fun await(): Any? = load.await()
}

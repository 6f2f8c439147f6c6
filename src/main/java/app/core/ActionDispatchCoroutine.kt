/*
 * Runs a DatabaseWriteAction through CoroutineBuilders.withContext with Dispatchers.IO, passing it
 * every constructor value in order plus a trailing null; the scope handed to invoke is not used.
 */
package app.core

import core.LocationFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ActionDispatchCoroutine(
    private val policy: LocationFilter,
    private val notifyListeners: Boolean,
    private val forceRefresh: Boolean,
    private val allowCache: Boolean,
    private val timeoutMillis: Int,
    private val repository: BaseIconLoader,
    private val cacheKey: LaunchLog,
    private val duration: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each call builds a new DatabaseWriteAction, so repeated invocations all pass the same
        // stored values.
        CoroutineBuilders.withContext(
            Dispatchers.IO,
            DatabaseWriteAction(
                policy,
                notifyListeners,
                forceRefresh,
                allowCache,
                timeoutMillis,
                repository,
                cacheKey,
                duration,
                null
            )
        )
    }
}

package app.core

import kotlinx.coroutines.CoroutineScope

class ActionDispatchCoroutine(
    private val policy: DispatchPolicy,
    private val notifyListeners: Boolean,
    private val forceRefresh: Boolean,
    private val allowCache: Boolean,
    private val timeoutMillis: Int,
    private val repository: ActionRepository,
    private val cacheKey: CacheKey,
    private val duration: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // All work runs on the background dispatcher; this call only forwards the constructor
        // values unchanged, with a trailing null.
        CoroutineHelpers.switchContext(
            BackgroundDispatcher.INSTANCE,
            ActionDispatchTask(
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

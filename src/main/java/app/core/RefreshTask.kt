package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The watcher's refresh, launched by its SettingsObserver; completion is the compiled form's (null). */
class RefreshTask(private val watcher: SettingsWatcher, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        watcher.refresh()
    }
}

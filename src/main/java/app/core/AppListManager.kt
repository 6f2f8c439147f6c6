package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the app list again through [client]'s sync: the App rows from the launcher activities
 * installed, then the item model. [force]: asked for by the user (a settings row), not by a change.
 */
class AppListManager(@JvmField val client: ClientConfig, @JvmField val force: Boolean,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        client.sync.sync(scope)
    }
}

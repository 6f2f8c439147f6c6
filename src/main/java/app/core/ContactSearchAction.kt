package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Turns contact search off: the Sesame link it runs over is ended (as the Sesame row does). */
class ContactSearchAction(
    private val settings: RecentsStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val host = settings.appEdgeHost as AppEdgeHost
        host.setPermissionPromptSeen(false)
        host.updateConnection()
    }
}

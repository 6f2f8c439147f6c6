package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Contact search's confirm button: contact search runs over the Sesame link, so while it is off
 * ([enabled] false) the link is asked for first (as the Sesame row does); then the contacts
 * permission it reads contacts with is asked for, unless the app holds it already.
 */
class ContactSearchCoroutine(
    private val enabled: Boolean,
    private val settings: RecentsStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) {
            val host = settings.appEdgeHost as AppEdgeHost
            host.setPermissionPromptSeen(true)
            host.updateConnection()
        }
        (settings.permissions as PermissionHelper).requestPermission("android.permission.READ_CONTACTS")
    }
}

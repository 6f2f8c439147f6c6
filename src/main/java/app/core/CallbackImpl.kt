package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The account service the tile sheets take as their [Callback]: who is signed in, and what the
 * back end keeps for that user.
 */
class CallbackImpl : Callback, Resolved {

    /** The signed-in user's id (see [currentUserId]). */
    override fun getValue(): Any? = currentUserId()

    /** The signed-in user's id; null while no one is signed in. */
    fun currentUserId(): String? = LinkBackend.currentUserId()

    /**
     * The messages the back end keeps for the user, read off the main thread, as the tiles' long
     * clicks show them; null when the back end refuses.
     */
    suspend fun loadPlayer(userId: String): MessageProvider? {
        val messages = withContext(Dispatchers.IO) { LinkBackend.userMessages(userId) } ?: return null
        return MessageProvider { id -> messages[id] }
    }
}

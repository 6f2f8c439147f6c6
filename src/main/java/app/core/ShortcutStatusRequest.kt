package app.core

import org.koin.java.KoinJavaComponent

/**
 * A request for an icon style ([NetworkStatusCoroutine]): the style chosen, the repository of the
 * badges its tiles show, and the connectivity status when it was made (2 connected, 1 not). The
 * build's [ShortcutRequest] is another request (a Sesame shortcut's icon), hence the name.
 */
class ShortcutStatusRequest(val holder: SelectionHolder, val badges: BadgeManager, val status: Int)

/** The repository the app's cards and requests hold: the badges. */
val AppScope.repository: BadgeManager
    get() = KoinJavaComponent.get(BadgeManager::class.java)

/**
 * Runs the request: its style becomes the icon style in use (stored as the icon pack), then the
 * response step runs; gives [postResult] back once it has.
 */
suspend fun AppScope.runShortcutRequest(request: ShortcutStatusRequest, postResult: Int, onResponse: suspend () -> Any): Any? {
    KoinJavaComponent.get<SelectionPreferences>(SelectionPreferences::class.java).setPackName(request.holder.key)
    onResponse()
    return postResult
}

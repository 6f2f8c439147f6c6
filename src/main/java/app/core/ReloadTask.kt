package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reload of the app's own icon style that [ThemedIconController.refreshIconPack] launches: it
 * keeps the remote similar apps version it reloads for, then reloads the icons. Made for an app
 * list page ([AppOrderAction] 2), it runs the page's add-shortcut action.
 */
class ReloadTask private constructor(private val controller: ThemedIconController?, private val page: AppListFragment?, @Suppress("UNUSED_PARAMETER") unit: Unit) :
    suspend (CoroutineScope) -> Unit {
    constructor(controller: ThemedIconController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(controller, null, Unit)

    constructor(page: AppListFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(null, page, Unit)

    override suspend fun invoke(scope: CoroutineScope) {
        if (page != null) {
            page.onAddShortcut()
            return
        }
        val controller = controller!!
        val version = controller.remoteConfig.getInt("similar_apps_version")
        if (version != null) {
            controller.prefs.edit().putInt("dralalio.launcher.key.CACHED_SIMILAR_APPS_VERSION", version).apply()
        }
        controller.triggerIconReload()
    }
}

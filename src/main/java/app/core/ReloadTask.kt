package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The reload of the app's own icon style that [ThemedIconController.refreshIconPack] launches: it
 * keeps the remote similar apps version it reloads for, then reloads the icons.
 */
class ReloadTask(private val controller: ThemedIconController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val version = controller.remoteConfig.getInt("similar_apps_version")
        if (version != null) {
            controller.prefs.edit().putInt("dralalio.launcher.key.CACHED_SIMILAR_APPS_VERSION", version).apply()
        }
        controller.triggerIconReload()
    }
}

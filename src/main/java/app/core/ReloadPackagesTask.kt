package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when icon pack apps are deleted: forgets what was read from those packs, then reloads
 * the icons.
 */
class ReloadPackagesTask(
    private val controller: ThemedIconController,
    private val packageNames: List<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (pack in packageNames) IconPackIcons.forgetPack(pack)
        controller.triggerIconReload()
    }
}

package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The action LauncherActionLambda's last case starts in the survey configuration's scope: the
 * config's task, as ClickActionHandler launches it (LauncherConfigTask), which counts the click.
 */
class ConfigAction(
    @JvmField val config: LauncherConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LauncherConfigTask(config, null).invoke(scope, null)
    }
}

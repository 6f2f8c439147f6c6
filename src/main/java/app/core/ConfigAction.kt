package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The action LauncherActionLambda's last case starts in the survey configuration's scope. What it
 * does is not in the code this program holds (LauncherConfig holds only its scope), so it keeps
 * its arguments and does nothing more.
 */
class ConfigAction(
    @JvmField val config: LauncherConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

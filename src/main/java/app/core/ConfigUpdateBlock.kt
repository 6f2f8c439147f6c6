package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reads [holder]'s config from its store, unless it is ready already, and marks it ready. */
class ConfigUpdateBlock(
    private val holder: ConfigHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        if (holder.state is ReadyMarker) return
        holder.state = ReadyMarker(holder.payload.toolbarHeight, holder.payload.toolbarTopMargin)
    }
}

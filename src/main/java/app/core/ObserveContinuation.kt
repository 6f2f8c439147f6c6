package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun observeBootstrap(it: DeepLinkHandler) {
    // Suspends until the bootstrapper start call returns.
    it.bootstrapper.start()
}

/** The "morning-mode" deep link's coroutine: starts morning mode through the handler's bootstrapper. */
class ObserveContinuation(val handler: DeepLinkHandler, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        observeBootstrap(handler)
    }
}

package app.core

import core.CoroutineTask
import core.TouchTracker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The double tap on the home list (home or app drawer screen): scrolls the list back to its top. */
class ScrollRunnable(val tracker: TouchTracker, completion: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        tracker.callback.smoothScrollToPosition(0)
    }
}

package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads the custom icon dialog's icons after its selection changed. */
class SelectionChangeTask(val adapter: CustomIconAdapter, val receiver: CoroutineReceiver,
        continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        adapter.loadIcons(receiver.context)
    }
}

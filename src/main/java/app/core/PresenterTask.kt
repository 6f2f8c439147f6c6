package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands [argument] on to [target] in the presenter's scope. */
class PresenterTask(val target: ActionTarget, val argument: Any?, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        target.perform(argument)
    }
}

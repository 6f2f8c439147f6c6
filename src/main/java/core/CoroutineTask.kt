package core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that HomeActivity hands to [Coroutines.launch] as its block: kotlinx-coroutines
 * calls invoke with the coroutine's scope and its completion, and the body runs as a suspend
 * function on that completion. The continuation a task is constructed with is not used; it
 * stands for the completion the launch gives.
 */
abstract class CoroutineTask : (Any?, Any?) -> Any? {

    abstract suspend fun run(scope: CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val body: suspend () -> Unit = { run(scope as CoroutineScope) }
        return body.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}

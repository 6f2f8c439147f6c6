/*
 * A coroutine body that calls outer.replaceIcons with the receiver taken from request, written as
 * a resumable state machine. invoke uses create to build a fresh instance bound to the given
 * completion, then starts it. Label 0 is the first run. Label 1 is the resume after replaceIcons
 * suspended.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class UpdateSuspendLambda(
    val outer: CustomIconAdapter,
    val request: CoroutineReceiver,
    completion: Continuation<*>
) : CoroutineBlock(2, completion), BlockFunction {

    var label: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val receiverScope = scope as CoroutineScope
        return (create(completion as Continuation<*>, receiverScope) as UpdateSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var params: NativePrimitiveParamsSet?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                params = this.request.receiver
                // The label is advanced before the call, so a later resume enters branch 1 rather
                // than repeating the call.
                this.label = 1
                if (this.outer.replaceIcons(params, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Rethrows any failure that replaceIcons delivered on resume.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        // Each new instance starts at label 0 and shares the same outer and request.
        return UpdateSuspendLambda(outer, request, completion)
    }
}

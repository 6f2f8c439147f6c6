/*
 * Adapts a one-argument suspend lambda to a two-argument one. create makes a new instance that
 * keeps the same delegate and stores the first argument. invoke starts that instance, which then
 * runs the delegate with itself as the continuation. A suspended delegate later resumes this
 * instance in state 1, which passes its value back out.
 */
package app.core

import kotlin.coroutines.Continuation

class ForwardingLambda(
    completion: Continuation<*>?,
    delegate: OneArgFunction,
) : SuspendLambda(2, completion), TwoArgFunction {
    @JvmField
    var value: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    val delegate: SuspendLambda = delegate as SuspendLambda

    override fun create(completion: Continuation<*>, argument: Any?): Continuation<*> {
        val lambda = ForwardingLambda(completion, delegate as OneArgFunction)
        // The argument is kept in value but is not handed to the delegate.
        lambda.value = argument
        return lambda
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>, scope) as ForwardingLambda).invokeSuspend(Result.success(UnitValue.INSTANCE))
    }

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        val coroutineSuspended: Any = CoroutineState.COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(obj)
                val scope = value
                // Set before the delegate runs so that a resume from the delegate takes the state
                // 1 branch.
                label = 1
                // Runs the wrapped lambda with this instance as its continuation.
                val delegateResult = (delegate as OneArgFunction).invoke(this)
                if (delegateResult === coroutineSuspended) {
                    return coroutineSuspended
                }
                delegateResult
            }
            1 -> {
                ResultKt.throwOnFailure(obj)
                // The delegate's final value arrives as the resume result and is returned
                // unchanged.
                obj.getOrNull()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}

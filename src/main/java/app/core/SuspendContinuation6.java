/*
 * Resumes a suspended call to Delayer.invoke, storing the resumed value and setting the sign bit
 * of label before re-entering. A suspension marker passes through; any other result is wrapped in
 * Failure.
 */
package app.core;

import java.io.Serializable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation6 extends ContinuationBase {
    public final Delayer owner;
    public int label;
    public Object result;
    public EmptyMarker scope;

    public SuspendContinuation6(Delayer owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object result = this.owner.invoke(0, this);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new Failure(result);
    }
}

/*
 * Continuation that resumes the owner's suspend function. It stores the incoming result, sets the
 * high bit of state and invokes owner again with itself. The suspended marker is returned
 * unchanged, and any other return value is wrapped in Failure.
 */
package app.core;

import java.util.Set;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation7 extends ContinuationBase {

    public final SuspendFunction owner;
    public LongRange context;
    public Set keys;
    public Object result;
    public int state;

    public SuspendContinuation7(SuspendFunction owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        Object invoked = owner.invoke(null, null, this);
        if (invoked == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoked;
        }
        return new Failure(invoked);
    }
}

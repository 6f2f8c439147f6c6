/*
 * A continuation that, when resumed, stores the incoming result and sets the sign bit of label
 * while keeping its low bits. It then re-enters DeferredOwner.await with itself so the suspended
 * call can carry on.
 */
package app.core;

public final class SuspendResumeContinuation extends ContinuationBase {
    public final DeferredOwner owner;
    public int label;
    public Object result;

    public SuspendResumeContinuation(DeferredOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        app.core.DeferredOwner owner = this.owner;
        Object result = DeferredOwner.await(owner, this);
        return result;
    }
}

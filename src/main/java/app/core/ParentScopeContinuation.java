/*
 * Continuation that keeps its parent ParentScope and, when resumed, stores the result and hands
 * itself back to that parent.
 */
package app.core;

public final class ParentScopeContinuation extends ContinuationBase {
    public Object result;
    public int state;
    public final ParentScope parent;

    public ParentScopeContinuation(ParentScope parentScope, ContinuationBase continuation) {
        super(continuation);
        this.parent = parentScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of state while keeping its low bits, before resumeSuspend receives
        // this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.parent.resumeSuspend(this);
    }
}

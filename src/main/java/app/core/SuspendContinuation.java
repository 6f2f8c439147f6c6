/*
 * Holds suspension state for a FilterHolder call: on resume it stores the result, sets label's
 * sign bit, and re-enters holder.continueWith with itself.
 */
package app.core;

public final class SuspendContinuation extends ContinuationBase {
    public int label;
    public float spilledFloat;
    public Object result;
    public final FilterHolder holder;

    public SuspendContinuation(FilterHolder filterHolder, ContinuationBase continuationBase) {
        super(continuationBase);
        this.holder = filterHolder;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit lets continueWith see that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.holder.continueWith(this);
    }
}

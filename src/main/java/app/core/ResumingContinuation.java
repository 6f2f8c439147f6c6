/*
 * A continuation that, when resumed, stores the result and re-enters the owner adapter's resume
 * with itself as the continuation.
 */
package app.core;

public final class ResumingContinuation extends ContinuationBase {
    public final CustomIconAdapter owner;

    public Object result;

    public int label;

    public CustomIconAdapter caller;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits. The result is stored first so
        // resume can read it when it re-enters.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }

    public ResumingContinuation(CustomIconAdapter customIconAdapter, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = customIconAdapter;
    }
}

/*
 * Continuation frame that records the value it is resumed with and passes itself back to
 * DeferredOwner.resume to continue the suspended call.
 */
package app.core;

public final class PendingValueSetter extends ContinuationBase {
    public Object result;
    public int flags;
    public final DeferredOwner owner;

    public PendingValueSetter(DeferredOwner owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Stored before resuming, so that resume can read the value from this frame.
        this.result = object;
        // the sign bit marks that the call is being resumed
        this.flags |= 0x80000000;
        return DeferredOwner.resume(this.owner, this);
    }

}

/*
 * Resumes BillingClientHolder.runSuspending by storing the delivered result and passing this frame
 * back to it.
 */
package app.core;

public final class SuspendingContinuation extends ContinuationBase {
    public ResourceText flow;
    public PendingCall caller;
    public int state;
    public Object result;
    public final BillingClientHolder delegate;

    public SuspendingContinuation(BillingClientHolder delegate, ContinuationBase baseContinuationImpl) {
        super(baseContinuationImpl);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state, leaving its lower bits unchanged, before re-entering
        // runSuspending.
        this.state |= Integer.MIN_VALUE;
        return delegate.runSuspending(null, this);
    }
}

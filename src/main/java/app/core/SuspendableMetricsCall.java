package app.core;

/**
 * Continuation that stores the resume value and sets the top bit of resumeState. It then calls
 * target.iterator again with itself, so the call carries on where it stopped.
 */
public final class SuspendableMetricsCall extends ContinuationBase {
    public final CallTarget target;
    public int resumeState;
    public Object resumeValue;

    public SuspendableMetricsCall(CallTarget t, ContinuationBase completion) {
        super(completion);
        this.target = t;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.resumeValue = value;
        this.resumeState |= Integer.MIN_VALUE;
        return this.target.iterator(null, this);
    }
}

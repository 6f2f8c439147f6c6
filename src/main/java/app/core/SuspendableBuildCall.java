/*
 * Continuation that holds the value it is resumed with and sets the top bit of stateBits. It then
 * calls host.continueBuild again with itself as the continuation, and completion is handed to
 * ContinuationBase.
 */
package app.core;

public final class SuspendableBuildCall extends ContinuationBase {
    public final ViewAnimator host;
    public int stateBits;
    public Object result;
    public boolean suspended;

    public SuspendableBuildCall(ViewAnimator h, ContinuationBase completion) {
        super(completion);
        this.host = h;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateBits |= Integer.MIN_VALUE;
        return this.host.continueBuild(null, false, this);
    }
}

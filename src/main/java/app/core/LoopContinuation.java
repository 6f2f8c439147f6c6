/*
 * Holds resume state for the AccountEmailManager.validateEmail suspend call: a label, a FloatParam
 * slot and the latest result. invokeSuspend saves the result and calls validateEmail again, with
 * null arguments and itself as continuation.
 */
package app.core;

public final class LoopContinuation extends ContinuationBase {
    public int label;
    public FloatParam param;
    public Object result;
    public final AccountEmailManager owner;

    public LoopContinuation(AccountEmailManager accountEmailManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = accountEmailManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.owner.validateEmail(null, null, this);
    }
}

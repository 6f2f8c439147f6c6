/*
 * Holds resume state for the AccountEmailManager.confirmEmailAddress suspend call: a label and the
 * latest result. invokeSuspend saves the result and calls confirmEmailAddress again, with a null
 * argument and itself as its continuation.
 */
package app.core;

public final class ResultContinuation3 extends ContinuationBase {
    public int label;
    public Object result;
    public final AccountEmailManager this$0;

    public ResultContinuation3(AccountEmailManager accountEmailManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = accountEmailManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirmEmailAddress(null, this);
    }
}

/*
 * Continuation state for DelayHelper.dispatch. invokeSuspend saves the resumed value and flags it,
 * then re-enters dispatch with null and this object, which still carries the caller and float
 * parameter.
 */
package app.core;

public final class ResultContinuation2 extends ContinuationBase {
    public int resultFlags;
    public FloatParam auxiliaryParameter;
    public Caller callerInstance;
    public Object result;

    public ResultContinuation2(Resumable continuation) {
        super(continuation);
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit marks the continuation as resumed.
        this.resultFlags |= Integer.MIN_VALUE;
        return DelayHelper.dispatch(null, this);
    }
}

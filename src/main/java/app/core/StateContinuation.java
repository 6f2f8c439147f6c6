/*
 * Continuation state for ResponseWrapper.handle. invokeSuspend keeps the resumed value, sets the
 * sign bit of resultFlags, and re-enters handle with null and this object.
 */
package app.core;

public final class StateContinuation extends ContinuationBase {
    public Object state;
    public final ResponseWrapper owner;
    public Object value;
    public int resultFlags;

    public StateContinuation(ResponseWrapper responseWrapper, Resumable continuation) {
        super(continuation);
        this.owner = responseWrapper;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}

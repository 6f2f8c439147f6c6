/*
 * Continuation state for SyncController.resume. invokeSuspend stores the resumed value, sets the
 * sign bit of resultFlags, and re-enters resume with false and this object, so the suspended call
 * continues from its saved fields.
 */
package app.core;

public final class BooleanContinuation extends ContinuationBase {
    public int resultFlags;
    public boolean pending;
    public Object result;
    public boolean requested;
    public final SyncController owner;

    public BooleanContinuation(SyncController syncController, ContinuationBase continuation) {
        super(continuation);
        this.owner = syncController;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.resume(false, this);
    }
}

/*
 * Continuation that stores a resumed result and re-enters the owner's execute with itself, so the
 * suspended work continues from its saved label.
 */
package app.core;

import java.util.Set;

public final class ResumableContinuation2 extends ContinuationBase {
    public final SuspendWorker owner;
    public Object result;
    public int label;
    public Set items;
    public SavedState current;

    public ResumableContinuation2(SuspendWorker owner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in Integer.MIN_VALUE to set the sign bit while keeping the label's other bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, false, this);
    }
}

/*
 * Continuation that stores a resumed result and re-enters ReminderGateImpl.runSuspend with itself.
 */
package app.core;

import android.view.View;

public final class ResultContinuation extends ContinuationBase {
    public final ReminderGateImpl owner;
    public int label;
    public Object result;
    public boolean pendingFlag;
    public View anchorView;

    public ResultContinuation(ReminderGateImpl owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits before re-entering.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspend(null, false, this);
    }
}

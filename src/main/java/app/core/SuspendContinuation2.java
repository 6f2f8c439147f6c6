/*
 * Holds the resumed result and label for one call of UsageBreakerController.runBreakCheck and
 * re-enters that method with itself when resumed.
 */
package app.core;

// Continuation state for UsageBreakerController.runBreakCheck.
public final class SuspendContinuation2 extends ContinuationBase {
    public final UsageBreakerController owner;
    public Object result;
    public int label;

    public SuspendContinuation2(UsageBreakerController controller, ContinuationBase completion) {
        super(completion);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before the re-entry call.
        this.label |= Integer.MIN_VALUE;
        return UsageBreakerController.runBreakCheck(this.owner, this);
    }
}

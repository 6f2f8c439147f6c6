/*
 * Continuation state for loadSuspending on its owner. It records the resumed value and sets the
 * top flag bit.
 */
package app.core;

public final class SuspendingContinuation2 extends ContinuationBase {
    public Object pending;
    public Object result;
    public int resultFlags;
    public int index;

    public final LauncherWrapper owner;

    public SuspendingContinuation2(LauncherWrapper launcherWrapper, ContinuationBase completion) {
        super(completion);
        this.owner = launcherWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters the owner's method with 0 and null, plus this continuation, which carries the
        // saved result.
        return this.owner.loadSuspending(0, null, this);
    }
}

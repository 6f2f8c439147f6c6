/*
 * Holds a suspended owner.load call's saved values between suspensions. Resuming stores the
 * incoming value and re-enters load with this object as its continuation.
 */
package app.core;

// Coroutine state of a suspending call on SuspendOwner.
public final class SuspendStateA extends ContinuationBase {
    public Object result;
    public int label;

    public final SuspendOwner owner;

    public String tag;
    public int flags;
    public long elapsed;

    public SuspendStateA(SuspendOwner suspendOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit of label lets load tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.load(0L, false, this);
    }
}

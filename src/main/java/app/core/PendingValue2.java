package app.core;

/**
 * Holds one delivered value together with the owner that is told when it arrives.
 */
public final class PendingValue2 extends ContinuationBase {
    public int flags;
    public CharSequence label;
    public final ValueOwner owner;
    public Object value;

    public PendingValue2(ValueOwner valueOwner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = valueOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the top bit to mark the value as delivered before handing back to the owner.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.onValueSet(this);
    }
}

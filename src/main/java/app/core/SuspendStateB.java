/*
 * Holds a suspended owner.update call's state between suspensions. Resuming stores the incoming
 * value and re-enters update with this object as its continuation.
 */
package app.core;

// Coroutine state of a suspending call on ConfigHolder2.
public final class SuspendStateB extends ContinuationBase {
    public Object result;
    public int label;

    public final ConfigHolder2 owner;

    public TaggedRecord state;

    public SuspendStateB(ConfigHolder2 configHolder2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = configHolder2;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label marks this entry into update as a resumption.
        this.label |= Integer.MIN_VALUE;
        return owner.update(null, this);
    }
}

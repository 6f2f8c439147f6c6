/*
 * Suspension state for ChannelCollector.resume: invokeSuspend records the delivered value, sets
 * the sign bit of resumeState and calls resume again with this object, while savedFirst carries a
 * container across the suspension.
 */
package app.core;

public final class AsyncContinuation extends ContinuationBase {
    public ViewHolderContainer savedFirst;
    public Object savedValue;
    public final ChannelCollector owner;
    public int resumeState;

    public AsyncContinuation(ChannelCollector owner, ContinuationBase base) {
        super(base);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.savedValue = value;
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}

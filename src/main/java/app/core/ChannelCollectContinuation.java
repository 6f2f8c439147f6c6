/*
 * Continuation for a suspended ChannelCollector.collect call; each resumption keeps the result and
 * calls collect again, passing this same object.
 */
package app.core;

public final class ChannelCollectContinuation extends ContinuationBase {
    public final ChannelCollector owner;
    public int state;
    public ChannelCollector source;
    public Object result;

    public ChannelCollectContinuation(ChannelCollector owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    // 记录挂起结果并重入状态机。
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the low bits of state unchanged.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collect(this);
    }
}

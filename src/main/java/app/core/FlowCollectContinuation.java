/*
 * Continuation for ChannelOwner.currentItem, with fields for a handler, a sink, two FloatParams
 * and a flag; each resumption stores the result and calls currentItem again with this object.
 */
package app.core;

import androidx.media3.datasource.DataSource;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object collected;
    public int label;
    public DataSource handler;
    public Object value;
    public ImageLoader sink;
    public FloatParam flowA;
    public FloatParam flowB;
    public boolean flag;
    public Object result;

    public FlowCollectContinuation(ChannelOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final ChannelOwner owner;

    // 记录挂起结果并重入状态机。
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.currentItem(false, null, this);
    }
}

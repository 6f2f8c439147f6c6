/*
 * Holds resume state for the Producer.produce suspend call: a label and the latest result.
 * invokeSuspend saves the result and calls the static produce again, passing the owning producer,
 * null, and itself.
 */
package app.core;

public final class ProducerContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final Producer this$0;

    public ProducerContinuation(Producer producer, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = producer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return Producer.produce(this.this$0, null, this);
    }
}

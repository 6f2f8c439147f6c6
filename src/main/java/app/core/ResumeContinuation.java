/*
 * Continuation that records the resumed result, sets the label's top bit and passes itself back to
 * the worker's resume to continue the suspended call.
 */
package app.core;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendWorker worker;

    public ResumeContinuation(SuspendWorker worker, ContinuationBase completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return worker.resume(this);
    }
}

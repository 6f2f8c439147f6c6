/*
 * Holds the locals of WorkSpec.runWorker across suspension points and resumes it. invokeSuspend
 * stores the resumed value, sets the sign bit of resultFlags, and calls runWorker again with this
 * object as its state and null and 0 as the other arguments.
 */
package app.core;

public final class SuspendingContinuation3 extends ContinuationBase {
    public final WorkSpec this$0;
    public Object result;
    public WorkSpec worker;
    public int resultFlags;
    public String workName;
    public int index;
    public WorkerHandler handler;
    public int attempt;
    public String[] names;
    public int label;

    public SuspendingContinuation3(WorkSpec workSpec, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = workSpec;
    }

    @Override // app.core.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return WorkSpec.runWorker(this.this$0, null, 0, this);
    }
}

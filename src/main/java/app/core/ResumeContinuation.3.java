package app.core;

public final class ResumeContinuation extends ContinuationBase {

  public final SuspendingWorker outer;
  public WorkerContext context;
  public SuspendingWorker callee;
  public int label;
  public Object result;

  public ResumeContinuation(SuspendingWorker outer, ContinuationBase cont) {
    super(cont);
    this.outer = outer;
  }

  @Override
  public final Object invokeSuspend(Object o) {
    result = o;
    // high bit marks this continuation as being resumed
    label |= 0x80000000;
    return SuspendingWorker.run(outer, this);
  }

}

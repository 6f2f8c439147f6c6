/*
 * Resumes a SuspendingWorker. invokeSuspend stores the resumed value in result, sets the flag bit
 * on label, and re-enters SuspendingWorker.run with this continuation. context and callee are not
 * set here.
 */
package app.core;

public final class SuspendingWorkerContinuation extends ContinuationBase {

  public final SuspendingWorker outer;
  public WorkerContext context;
  public SuspendingWorker callee;
  public int label;
  public Object result;

  public SuspendingWorkerContinuation(SuspendingWorker outer, ContinuationBase cont) {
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

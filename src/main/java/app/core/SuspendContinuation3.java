/*
 * Holds the suspended state of CacheWriter.write; on resumption it stores the result and calls
 * write again with itself as the continuation.
 */
package app.core;

// Continuation for CacheWriter.write().
public final class SuspendContinuation3 extends ContinuationBase {
  public int label;
  public SavedState scope;
  public Object result;
  /** The item whose icon is written. */
  public AppVoteItem request;

  public final CacheWriter writer;

  public SuspendContinuation3(CacheWriter $receiver, ContinuationBase $completion) {
    super($completion);
    this.writer = $receiver;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // ORing in Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of label.
    this.label |= Integer.MIN_VALUE;
    return this.writer.write(
        null,
        false,
        this
    );
  }
}

/*
 * A resume frame for PendingOwner.process. When resumed, it keeps the result, marks the frame, and
 * calls process again with itself so that work continues from its saved state.
 */
package app.core;

public final class PendingObject extends ContinuationBase {
  public final PendingOwner owner;
  public int presenceBits;
  public Object value;
  public PendingOwner next;

  @Override
  public final Object invokeSuspend(Object object) {
    this.value = object;
    // ORing in Integer.MIN_VALUE sets only the top bit and leaves the lower bits of presenceBits
    // unchanged.
    this.presenceBits = (this.presenceBits | Integer.MIN_VALUE);
    return PendingOwner.process(this.owner, this);
  }

  public PendingObject(final PendingOwner owner, final ContinuationBase continuation) {
    super(continuation);
    this.owner = owner;
  }
}

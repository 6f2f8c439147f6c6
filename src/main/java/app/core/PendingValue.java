/*
 * A resume frame for BillingServiceState.execute. It stores the resumed result, marks the frame by
 * setting the top bit of presenceBits, and calls execute again with itself. Any BrException thrown
 * there is passed on to the caller.
 */
package app.core;

import dralalio.launcher.util.exception.BrException;

import java.util.List;

public final class PendingValue extends ContinuationBase {
  public Object value;
  public int presenceBits;
  public List items;
  public final BillingServiceState owner;

  @Override
  public final Object invokeSuspend(Object object) throws BrException {
      this.value = object;
      this.presenceBits |= Integer.MIN_VALUE;
      return this.owner.execute(this);
   }
   
  public PendingValue(final BillingServiceState owner, final ContinuationBase continuation) {
    super(continuation);
    this.owner = owner;
  }
}

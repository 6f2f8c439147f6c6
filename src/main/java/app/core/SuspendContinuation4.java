/*
 * Holds the state of a suspended sendPurchaseRestoreEmail call: the label and the values that must
 * survive across suspension.
 */
package app.core;

import java.io.Serializable;

public final class SuspendContinuation4 extends ContinuationBase {
   public Object result;
   public int label;
   public PurchaseRouter dispatcher;
   public String key;
   public Serializable value;
   public final ResumableCallHandler invoker;

   public SuspendContinuation4(ResumableCallHandler callHandler, ContinuationBase completion) {
      super(completion);
      this.invoker = callHandler;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Setting the sign bit of label marks this object as a continuation being resumed, so the
      // call can reuse it instead of starting over.
      this.label |= Integer.MIN_VALUE;
      // Re-enters the suspending call with this object, which resumes it at the saved label.
      return this.invoker.sendPurchaseRestoreEmail(this);
   }
}

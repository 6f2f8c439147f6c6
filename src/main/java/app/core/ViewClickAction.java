/*
 * A three-argument suspend callback for view clicks. invoke casts its arguments, creates a new
 * ViewClickAction with the same owner and kind and the passed continuation, stores the view on it,
 * and runs invokeSuspend at once, returning Unit. invokeSuspend rethrows a failed result and
 * otherwise hands the stored view to the owner's presenter. Kinds 0 and 1 expect a HostActivity as
 * the first argument and any other kind expects an EventScope; every kind presents the view the
 * same way.
 */
package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;

public final class ViewClickAction extends SuspendBlock implements TripleFunction {
    
  /**
   * invoke sets this on the new instance right before invokeSuspend reads it, so it is null on an
   * instance built only by the constructor.
   */
  public View view;
  
  public final int kind;
  
  public final ProductInfo owner;
  
  public ViewClickAction(ProductInfo owner, Continuation completion, int kind) {
    super(3, completion);
    this.kind = kind;
    this.owner = owner;
  }
  
  @Override
  public final Object invoke(Object last, Object intent, Object dialog) {
    HostActivity last1;
    View intent1;
    Continuation dialog1;
    ViewClickAction viewClickAction;
    switch(kind) {
    case 0:
        last1 = (HostActivity)last;
        intent1 = (View)intent;
        dialog1 = (Continuation)dialog;
        // A fresh instance per call gives each click its own continuation and view, and leaves
        // this instance's view field unchanged.
        viewClickAction = new ViewClickAction(owner, dialog1, 0);
        viewClickAction.view = intent1;
        viewClickAction.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    case 1:
        last1 = (HostActivity)last;
        intent1 = (View)intent;
        dialog1 = (Continuation)dialog;
        viewClickAction = new ViewClickAction(owner, dialog1, 1);
        viewClickAction.view = intent1;
        viewClickAction.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    case 2: default:
        EventScope last3 = (EventScope)last;
        View intent2 = (View)intent;
        Continuation dialog3 = (Continuation)dialog;
        ViewClickAction viewClickAction2 = new ViewClickAction(owner, dialog3, 2);
        viewClickAction2.view = intent2;
        viewClickAction2.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }
        }
  
  @Override
  public final Object invokeSuspend(Object result) {
      switch(kind) {
          case 0:
              {
          // A Unit result passes through; a failure result is thrown here before anything is
          // presented.
          Util.throwOnFailure(result);
          View it = view;
          owner.presenter.present(it);
          return UnitValue.INSTANCE;
          }
          case 1:
              {
          Util.throwOnFailure(result);
          View it = view;
          owner.presenter.present(it);
          return UnitValue.INSTANCE;
          }
          default:
              {
          Util.throwOnFailure(result);
          View it = view;
          owner.presenter.present(it);
          return UnitValue.INSTANCE;
          }
      }
  }
}

/*
 * Coroutine body that, when run, posts a new ActionRunnable built around the billing client holder
 * onto that holder's handler. The holder is reached through the action handle shared by every copy
 * of the task. invoke builds a fresh copy through create and runs it at once, so each call gets
 * its own continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class AsyncActionTask extends SuspendLambda implements SuspendFunction {
    public final ActionHandle action;

    public AsyncActionTask(ActionHandle retrier, Continuation continuation) {
        super(2, continuation);
        this.action = retrier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 completion = (CoroutineScope2) obj;
        // The scope is passed to create, but create does not use it, so only the continuation and
        // the shared action carry over into the copy.
        return ((AsyncActionTask) create((Continuation) obj2, completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new AsyncActionTask(this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        BillingClientHolder billingClientHolder = (BillingClientHolder) this.action.holder;
        ActionRunnable setupRunnable = new ActionRunnable(7, billingClientHolder);
        CoroutineUtils.dispatch(billingClientHolder.handler, setupRunnable);
        return UnitValue.INSTANCE;
    }
}

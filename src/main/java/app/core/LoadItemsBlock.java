package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body of {@link LauncherModel2#loadInBackground}: loads the model's items in the order
 * the app drawer lists them (its sorted list, which the model then keeps) and returns them.
 */
public final class LoadItemsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LauncherModel2 model;

    public LoadItemsBlock(LauncherModel2 model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadItemsBlock) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.model.getSortedItems();
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new LoadItemsBlock(this.model, continuation);
    }
}

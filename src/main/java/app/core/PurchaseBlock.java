package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block a Pro page dialog's button launches in the page's scope (UiActionLambda's id 9):
 * closes the dialog and shows the page again from the purchases Play reported.
 */
public final class PurchaseBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseHolder holder;
    public final DebugDialogFragment dialog;

    public PurchaseBlock(PurchaseHolder holder, DebugDialogFragment dialog, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PurchaseBlock) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        dialog.dismiss();
        holder.refresh();
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new PurchaseBlock(holder, dialog, continuation);
    }
}

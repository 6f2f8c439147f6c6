package app.core;

import android.widget.Toast;

import dralalio.launcher.R;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block run in a holder's scope after its server can't be reached (MultiActionHandler's kind
 * 4, once the error is reported): tells the user that it failed.
 */
public final class ErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallbackHolder holder;

    public ErrorHandler(CallbackHolder holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorHandler) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Toast.makeText(holder.context, R.string.error_unknown, Toast.LENGTH_LONG).show();
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ErrorHandler(holder, continuation);
    }
}

/*
 * Logs the receiver's current result as the string parameter "answer", under an event named after
 * the receiver's class. invoke builds a fresh copy through create and runs it at once.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block a sheet's button launches in the analytics object's scope (UiActionLambda's id 6):
 * logs the answer the sheet holds, under the sheet's kind.
 */
public final class AnalyticsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Analytics2 analytics;
    public final CoroutineReceiver receiver;

    public AnalyticsBlock(Analytics2 analytics, CoroutineReceiver receiver, Continuation continuation) {
        super(2, continuation);
        this.analytics = analytics;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AnalyticsBlock) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the block was resumed with a failure, this rethrows it before anything is logged.
        ResultKt.throwOnFailure(result);
        android.os.Bundle params = new android.os.Bundle();
        // String.valueOf turns a null result into "null" instead of throwing.
        params.putString("answer", String.valueOf(receiver.result));
        // getSimpleName drops the package; an anonymous receiver class has an empty simple name
        // and logs just "_answered".
        new AnalyticsLogger().logEvent(receiver.getClass().getSimpleName() + "_answered", params);
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new AnalyticsBlock(analytics, receiver, continuation);
    }
}

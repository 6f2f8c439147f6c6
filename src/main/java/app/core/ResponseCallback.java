/*
 * A suspend lambda of two arguments that ResponseWrapper.handle calls with a receiver and its
 * frame; invoke builds a fresh copy bound to that continuation, and the body ignores the receiver
 * and returns the provider's value.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** The answer of a ContextProvider's connection: the colour its provider tints the clock's times with. */
public final class ResponseCallback extends SuspendLambda implements SuspendFunction {
    public final ContextProvider provider;

    public ResponseCallback(ContextProvider provider, Continuation continuation) {
        super(2, continuation);
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((ResponseCallback) create((Continuation) continuation, receiver)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before the provider is read.
        ResultKt.throwOnFailure(result);
        return this.provider.get();
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ResponseCallback(this.provider, continuation);
    }
}

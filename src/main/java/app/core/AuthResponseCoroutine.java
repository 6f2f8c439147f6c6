/*
 * Wraps one HTTP request as a suspendable block that, when run, executes it on the client held by
 * a ResultState and decodes the reply as an AuthenticationResponse. invoke makes a fresh instance
 * through create, carrying over the same state and request but the caller's continuation, and then
 * runs it.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import okhttp3.Request;

import dralalio.launcher.backend.account.model.AuthenticationResponse;

import kotlinx.serialization.KSerializer;

public final class AuthResponseCoroutine extends SuspendLambda implements SuspendFunction {
    public final Request $results;
    public final ResultState $state;

    public AuthResponseCoroutine(ResultState resultState, Request request, Continuation continuation) {
        super(2, continuation);
        this.$state = resultState;
        this.$results = request;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        // Each call starts a new copy, so this instance's continuation is never reused.
        return ((AuthResponseCoroutine) create((Continuation) obj2, coroutineScope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override // app.core.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // A resumed value that carries a failure is rethrown here, so a failed resume never
        // reaches the network.
        ResultKt.throwOnFailure(obj);
        HttpClient client = this.$state.client;
        // Pairs the AuthenticationResponse serializer with the handler that HttpCalls.execute uses
        // to turn the reply into a result.
        SerializableLambda responseHandler = new SerializableLambda(19, (KSerializer) AuthenticationResponse.Companion.serializer());
        return HttpCalls.execute(client, this.$results, responseHandler);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new AuthResponseCoroutine(this.$state, this.$results, continuation);
    }
}

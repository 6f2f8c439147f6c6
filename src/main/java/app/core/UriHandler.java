/*
 * Opens the uri with an ACTION_VIEW intent as a one-step coroutine body: invoke makes a fresh copy
 * through create, bound to the caller's continuation, and runs invokeSuspend on it, which finishes
 * without suspending.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The block a tapped link runs in its holder's scope (MultiActionHandler's kind 3): opens the uri
 * in the app that shows it.
 */
public final class UriHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScopeHolder holder;
    public final Uri uri;

    public UriHandler(ScopeHolder holder, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a copy rather than this object, so the instance handed around keeps no per-run
        // state.
        return ((UriHandler) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure the body was started with before any intent goes out.
        ResultKt.throwOnFailure(result);
        ColorResolver.open(new Intent(Intent.ACTION_VIEW, uri), holder.context, null);
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new UriHandler(holder, uri, continuation);
    }
}

/*
 * A two-argument suspend lambda that formats a summary string. invoke builds a fresh copy through
 * create and runs it. invokeSuspend formats the coroutine's current item with the stored results
 * and the profile source's handle.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class TextLoadContinuation extends SuspendLambda implements SuspendFunction {

    public final IconAvatar results;

    public final Coroutine coroutine;

    public TextLoadContinuation(Coroutine coroutine, IconAvatar results, Continuation continuation) {
        super(2, continuation);

        this.coroutine = coroutine;
        this.results = results;

    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create takes the continuation first and ignores its second argument, so the scope in p1
        // only has to pass the cast.
        return ((TextLoadContinuation) this.create((Continuation) p2, (CoroutineScope2) p1)).invokeSuspend(UnitValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);

        Coroutine coroutine = this.coroutine;

        ItemState currentItem = coroutine.currentItem;

        ProfileSource profileSource = coroutine.profileSource;

        // The block has no suspension point, so it returns the string directly as its result.
        String summaryText = SummaryFormatter.format(currentItem, results, profileSource.myHandle, false,  4);

        return summaryText;

    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {

        Continuation continuation1 = new TextLoadContinuation(coroutine, results, continuation);

        return continuation1;

    }

}

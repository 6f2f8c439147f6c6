/*
 * Suspend lambda taking a context and a continuation, with an integer variant chosen at
 * construction. Every method branches on the variant, but both branches currently run the same
 * steps. invoke builds a new instance through create, checks a unit result with throwOnFailure and
 * returns null. invokeSuspend rethrows a failed result and otherwise also returns null.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

import android.content.Context;

public final class ContextAwareContinuation extends SuspendLambda implements SuspendFunction {
    public final int variant;

    public ContextAwareContinuation(int arity, int variant, Continuation completion) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                create((Continuation) p2, (Context) p1);
                ResultKt.throwOnFailure(UnitValue.INSTANCE);
                return null;
            }
            default: {
                create((Continuation) p2, (Context) p1);
                ResultKt.throwOnFailure(UnitValue.INSTANCE);
                return null;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (variant) {
            case 0: {
                ResultKt.throwOnFailure(result);
                return null;
            }
            default: {
                ResultKt.throwOnFailure(result);
                return null;
            }
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // A copy keeps variant 0 and turns any other value into 1, always with arity 2.
        switch (variant) {
            case 0: {
                return new ContextAwareContinuation(2, 0, completion);
            }
            default: {
                return new ContextAwareContinuation(2, 1, completion);
            }
        }
    }
}

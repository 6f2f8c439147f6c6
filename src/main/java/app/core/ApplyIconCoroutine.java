package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;

/**
 * Hands the icon picked in the change-icon sheet (null: the app's own icon) to the opener that
 * waits for it to apply it. The wait is taken when the coroutine is made, as the sheet clears it
 * right after launching.
 */
public final class ApplyIconCoroutine extends SuspendLambda implements SuspendFunction {
    public final IconSheetArgs args;
    public final ResultPair result;
    public final CompletableDeferred<ResultPair> pending;

    public ApplyIconCoroutine(IconSheetArgs args, ResultPair result, Continuation continuation) {
        this(args, result, args.pending, continuation);
    }

    private ApplyIconCoroutine(IconSheetArgs args, ResultPair result, CompletableDeferred<ResultPair> pending,
            Continuation continuation) {
        super(2, continuation);
        this.args = args;
        this.result = result;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyIconCoroutine) create((Continuation) obj2, obj)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // No one waits when the sheet was opened without a wait, or the pick was handed over.
        if (pending != null) {
            pending.complete(result);
        }
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ApplyIconCoroutine(args, result, pending, continuation);
    }
}

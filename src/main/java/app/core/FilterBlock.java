/*
 * Runs the font-scale request as a two-state coroutine: the first pass calls pickFontScale and, if
 * that suspends, returns the suspension marker; the resumed pass only checks the result, then both
 * paths return unit.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * The block a font dialog's button launches in the font settings' scope (UiActionLambda's id 5):
 * asks for the font scale and stores a new one (FilterHolder.pickFontScale).
 */
public final class FilterBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterHolder holder;
    public int label;

    public FilterBlock(FilterHolder holder, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each launch runs on a fresh copy bound to the given continuation, so its label starts at
        // 0.
        return ((FilterBlock) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // The label is set before the call so a resumption after suspension lands in the label
            // 1 branch.
            label = 1;
            if (holder.pickFontScale(this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else if (label == 1) {
            // A failure from pickFontScale is rethrown here instead of being treated as a result.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new FilterBlock(holder, continuation);
    }
}

/*
 * A coroutine body that reloads the preferences. invoke builds a fresh copy through create and
 * runs it, and invokeSuspend steps a two-state machine on label, suspending while
 * reloadPreferences is pending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body that loads the preferences again (see reloadPreferences). */
public final class PermissionCheckContinuation extends SuspendLambda implements SuspendFunction {
    public final AppPreferences preferences;
    public int label;

    public PermissionCheckContinuation(AppPreferences preferences, Continuation continuation) {
        super(2, continuation);
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PermissionCheckContinuation) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 0 is the first run. label is set to 1 before the call, so a resume after
        // suspension lands in the second branch.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (PermissionCheckContinuationKt.reloadPreferences(this.preferences, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            // Label 1 is the resume after reloadPreferences suspended; a failed result is rethrown
            // here.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new PermissionCheckContinuation(this.preferences, continuation);
    }
}

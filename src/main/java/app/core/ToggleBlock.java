/*
 * Runs the state's unlock step as a resumable coroutine body. invoke makes a fresh block bound to
 * the given continuation and starts it; invokeSuspend calls unlock at label 0 and, if unlock
 * suspends, returns the suspension marker and later resumes at label 1.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body run when a locked setting is turned on: it runs the state's unlock step. */
public final class ToggleBlock extends SuspendLambda implements SuspendFunction {
    public final TouchState state;
    /**
     * The step reached: 0 before unlock is called, 1 after.
     */
    public int label;

    public ToggleBlock(TouchState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is the continuation; each call builds a new block, so it starts at label 0.
        return ((ToggleBlock) create((Continuation) obj2, obj)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // label is set before the call, so a resume after suspension enters case 1 and
                // does not call unlock again.
                label = 1;
                if (state.unlock.invoke(state, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ToggleBlock(state, continuation);
    }
}

/*
 * Runs a stored two-argument suspend block, with the held activity as its receiver, as a resumable
 * coroutine body. Invoke builds a fresh copy for each start. InvokeSuspend then moves from label
 * 0, which calls the block, to label 1, which resumes after the block suspended, and returns Unit
 * once the block has finished.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine body that runs a suspend block with the activity it was launched for as receiver. */
public final class LaunchBlock extends SuspendLambda implements SuspendFunction {
    public final SuspendFunction block;
    public final ActivityContext activity;
    public int label;

    public LaunchBlock(SuspendFunction block, ActivityContext activity, Continuation continuation) {
        super(2, continuation);
        this.block = block;
        this.activity = activity;
    }

    /** The wellbeing initiative's follow-up when its setting is switched off: {@link WellbeingSyncCoroutine}. */
    public LaunchBlock(WellbeingInitiativeScreen screen, Continuation continuation) {
        // Here the activity is null and the block ignores its receiver, running a
        // WellbeingSyncCoroutine in the screen's scope instead.
        this((receiver, c) -> new WellbeingSyncCoroutine(screen).invoke(screen.getScope(), (Continuation) c), null, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchBlock) create((Continuation) obj2, obj)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                label = 1;
                // Label is set to 1 before the call so that a resume after a suspension lands in
                // case 1 and does not run the block again.
                if (block.invoke(activity, this) == suspended) {
                    return suspended;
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
        return new LaunchBlock(block, activity, continuation);
    }
}

/*
 * A two-step suspend body: the first run sets label to 1 and starts delay, returning the suspended
 * marker when delay pauses. The resumed run, with label 1, rethrows any failure and then reaches
 * the detach. invoke goes through create, so each launch gets a fresh copy starting at label 0.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body run when a round of the arcade game ends: the emptied time bar stays for
 * {@link #END_PAUSE_MILLIS}, then it is taken off the home screen.
 */
public final class ArcadeDialogCoroutine extends SuspendLambda implements SuspendFunction {
    public static final long END_PAUSE_MILLIS = 600L;

    public final ArcadeGameDialog game;
    public int label;

    public ArcadeDialogCoroutine(ArcadeGameDialog game, Continuation continuation) {
        super(2, continuation);
        this.game = game;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ArcadeDialogCoroutine) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before calling delay, so the resume lands in case 1 rather than starting the
                // delay again.
                label = 1;
                Object delayed = DelayKt.delay(END_PAUSE_MILLIS, this);
                if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return delayed;
                }
                // delay returned without suspending, so the widget is detached in this same call.
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        game.widget.detach();
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ArcadeDialogCoroutine(game, continuation);
    }
}

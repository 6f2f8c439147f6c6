package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body that sets the game's time bar: it puts the game in phase and the time left at
 * progress (a fraction of the full bar); in the playing phase the time then drains, speed times as
 * fast as real time, and when it is gone the round ends (SwitchFunction case 25). A newer
 * animation of the same game stops this one.
 */
public final class ProgressAnimation extends SuspendLambda implements SuspendFunction {
    /** Time between two steps of the bar, in milliseconds. */
    public static final long FRAME_MILLIS = 16L;

    public final ArcadeGameDialog game;
    public final int phase;
    public final float progress;
    public final float speed;
    public int run;
    public int label;

    public ProgressAnimation(ArcadeGameDialog game, int phase, float progress, float speed,
            Continuation continuation) {
        super(2, continuation);
        this.game = game;
        this.phase = phase;
        this.progress = progress;
        this.speed = speed;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgressAnimation) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GameState state = game.state;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                run = ++game.animationRun;
                game.phase = phase;
                state.setProgress(progress * state.maxProgress);
                if (phase != ArcadeGameDialog.PHASE_PLAYING) {
                    return UnitValue.unit;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                if (!step()) {
                    return UnitValue.unit;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (true) {
            label = 1;
            Object delayed = DelayKt.delay(FRAME_MILLIS, this);
            if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return delayed;
            }
            if (!step()) {
                return UnitValue.unit;
            }
        }
    }

    // One frame of draining; false once a newer animation took over or the time is gone (which
    // ends the round).
    private boolean step() {
        if (game.animationRun != run) {
            return false;
        }
        GameState state = game.state;
        state.setProgress(state.progress - FRAME_MILLIS * speed);
        if (state.progress <= 0.0F) {
            new SwitchFunction(25).invoke(game);
            return false;
        }
        return true;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ProgressAnimation(game, phase, progress, speed, continuation);
    }
}

package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Runs a sync step when one is asked for or a change waits for it: {@link #pending} is set by
 * whoever changes what the step syncs, and cleared when the step runs.
 */
public final class SyncController {
    /** The sync step, a suspend function of no arguments (suspend () -> Unit). */
    public final Function1<Continuation<? super Object>, Object> step;
    /** Whether a change waits for the next sync. */
    public volatile boolean pending;

    public SyncController(Function1<Continuation<? super Object>, Object> step) {
        this.step = step;
    }

    /**
     * Runs the step when requested or when a change is pending, and answers whether it ran. A
     * suspend function: its saved state is a {@link BooleanContinuation}.
     */
    public final Object resume(boolean requested, ContinuationBase continuation) {
        BooleanContinuation frame;
        if (continuation instanceof BooleanContinuation
                && (((BooleanContinuation) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (BooleanContinuation) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new BooleanContinuation(this, continuation);
        }
        if (frame.resultFlags == 0) {
            ResultKt.throwOnFailure(frame.result);
            frame.requested = requested;
            frame.pending = pending;
            if (!frame.requested && !frame.pending) {
                return Boolean.FALSE;
            }
            pending = false;
            frame.resultFlags = 1;
            if (step.invoke(frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            }
        } else if (frame.resultFlags == 1) {
            ResultKt.throwOnFailure(frame.result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Boolean.TRUE;
    }
}

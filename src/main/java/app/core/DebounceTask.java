package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.DelayKt;

/**
 * The flush that a {@link DebouncedSetEmitter} launches: it waits the emitter's delay, then hands
 * the pending items downstream and remembers the hash of that batch, so a later batch with the
 * same hash waits out the delay rather than cutting it short.
 */
public final class DebounceTask extends SuspendLambda implements SuspendFunction {
    public final DebouncedSetEmitter emitter;
    public int label;

    public DebounceTask(DebouncedSetEmitter emitter, Continuation continuation) {
        super(2, continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DebounceTask) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Object delayed = DelayKt.delay(emitter.delayMillis, this);
                if (delayed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return delayed;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        java.util.LinkedHashSet pending = emitter.pending;
        if (pending != null) {
            emitter.seenHashes.add(pending.hashCode());
            emitter.downstream.invoke(pending);
            emitter.pending = null;
            emitter.canEmit = true;
        }
        return UnitValue.unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new DebounceTask(emitter, continuation);
    }
}

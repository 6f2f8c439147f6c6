package app.core;

import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;

/**
 * A value loaded once on a dispatcher and kept: the first {@link #dispatch} runs the load there,
 * later ones answer the kept value.
 */
public final class CacheDispatcher {
    /** Where the load runs (an IO dispatcher for a disk or network read). */
    public final CoroutineContext context;
    /** The loaded value; null until a load ended. */
    public volatile Object value;

    public CacheDispatcher(CoroutineContext context) {
        this.context = context;
    }

    /**
     * Answers the kept value, or runs load on the context, keeps its result and answers it. A
     * suspend function: its saved state is a {@link CacheDispatchState}.
     */
    public final Object dispatch(Callable<?> load, ContinuationBase continuation) {
        CacheDispatchState frame;
        if (continuation instanceof CacheDispatchState
                && (((CacheDispatchState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (CacheDispatchState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new CacheDispatchState(this, continuation);
        }
        Object loaded;
        if (frame.label == 0) {
            ResultKt.throwOnFailure(frame.result);
            if (value != null) {
                return value;
            }
            frame.label = 1;
            loaded = BuildersKt.withContext(context, (scope, c) -> {
                try {
                    return load.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }, frame);
            if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return loaded;
            }
        } else if (frame.label == 1) {
            ResultKt.throwOnFailure(frame.result);
            loaded = frame.result;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.cache.value = loaded;
        return loaded;
    }
}

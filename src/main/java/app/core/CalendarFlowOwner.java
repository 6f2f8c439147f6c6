package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import java.util.Objects;

/**
 * The calendar flow's owner, the type key of it in the dependency module (ProviderFactory(17)):
 * it runs the flow's transitions one at a time, in the order they were asked for.
 */
public final class CalendarFlowOwner {
    /** Held while a transition runs. */
    public final Mutex mutex = MutexKt.Mutex(false);

    /**
     * Moves state to value for collector, once the transitions asked for before are done, and
     * tells scope (reveal: the target is to be shown). With onlyIfChanged, a value state holds
     * already moves nothing; without wait, nothing moves while another transition runs. Answers
     * whether it moved. Its saved state across the wait is a {@link SelectionState}.
     */
    public Object enqueueTransition(TransitionValue value, TransitionTarget collector, TransitionState state,
            TransitionScope scope, boolean reveal, boolean onlyIfChanged, boolean wait, Continuation<? super Boolean> continuation) {
        SelectionState frame;
        if (continuation instanceof SelectionState && (((SelectionState) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            frame = (SelectionState) continuation;
            frame.stateBits -= Integer.MIN_VALUE;
        } else {
            frame = new SelectionState(this, (ContinuationBase) continuation);
        }
        switch (frame.label) {
            case 0: {
                ResultChecks.throwOnFailure(frame.result);
                if (onlyIfChanged && Objects.equals(state.value, value) || !wait && mutex.isLocked()) {
                    return Boolean.FALSE;
                }
                frame.pendingValue = value;
                frame.collector = collector;
                frame.state = state;
                frame.scope = scope;
                frame.pendingFlag = reveal;
                frame.started = true;
                frame.label = 1;
                if (mutex.lock(null, frame) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            }
            case 1:
                ResultChecks.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            frame.state.value = frame.pendingValue;
            frame.state.target = frame.collector;
            frame.scope.onTransition(frame.collector, frame.pendingValue, frame.pendingFlag);
            frame.hasResult = true;
        } finally {
            mutex.unlock(null);
        }
        return Boolean.TRUE;
    }
}

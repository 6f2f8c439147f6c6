package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow bound to a child scope of its parent: its values go to collector while that scope,
 * {@link #context}, lives (ReminderMoreAction case 10 starts the collection in it).
 */
public class ParentScope extends FlowBinding {
    /** The child scope the collection runs in (the binding's scope). */
    public final CoroutineScope context;

    public ParentScope(CoroutineScope context, Flow<Object> flow, FlowCollector<Object> collector) {
        super(context, flow, collector);
        this.context = context;
    }

    /**
     * Collects the flow into the collector, returning when the flow ends (a suspend function: its
     * saved state is a {@link ParentScopeContinuation}).
     */
    public final Object resumeSuspend(ContinuationBase continuation) {
        ParentScopeContinuation frame;
        if (continuation instanceof ParentScopeContinuation
                && (((ParentScopeContinuation) continuation).state & Integer.MIN_VALUE) != 0) {
            frame = (ParentScopeContinuation) continuation;
            frame.state -= Integer.MIN_VALUE;
        } else {
            frame = new ParentScopeContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (frame.state == 0) {
            ResultKt.throwOnFailure(frame.result);
            frame.state = 1;
            if (flow.collect(collector, frame) == suspended) {
                return suspended;
            }
        } else if (frame.state == 1) {
            ResultKt.throwOnFailure(frame.result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.unit;
    }

    /**
     * Collects the flow into the collector on the child scope's context (its dispatcher and job),
     * returning when the flow ends (a suspend function: its saved state is a
     * {@link ScopeDispatchState}).
     */
    public final Object dispatch(ContinuationBase continuation) {
        ScopeDispatchState frame;
        if (continuation instanceof ScopeDispatchState
                && (((ScopeDispatchState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ScopeDispatchState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ScopeDispatchState(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (frame.label == 0) {
            ResultKt.throwOnFailure(frame.result);
            frame.label = 1;
            if (BuildersKt.withContext(context.getCoroutineContext(),
                    (scope, inner) -> flow.collect(collector, (kotlin.coroutines.Continuation) inner),
                    frame) == suspended) {
                return suspended;
            }
        } else if (frame.label == 1) {
            ResultKt.throwOnFailure(frame.result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.unit;
    }
}

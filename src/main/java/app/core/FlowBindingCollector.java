/*
 * Collects a binding's flow as a resumable coroutine body. invoke makes a fresh instance for the
 * scope and starts it, and invokeSuspend moves on by label, collecting source() into the binding's
 * collector once.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Coroutine body that collects a binding's flow into its collector until the flow ends or the
 * scope is cancelled.
 */
public abstract class FlowBindingCollector extends SuspendLambda implements SuspendFunction {
    public final FlowBinding binding;
    /**
     * Is 0 before collecting and 1 once collection has started; any other value means resume came
     * out of order.
     */
    public int label;

    protected FlowBindingCollector(FlowBinding binding, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
    }

    /** The flow that is collected: the binding's own. */
    protected Flow<Object> source() {
        return binding.flow;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FlowBindingCollector) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            // label is set to 1 before collect, so a collection that suspends and is later resumed
            // lands in the second branch and just finishes.
            if (source().collect(binding.collector, this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.unit;
    }
}

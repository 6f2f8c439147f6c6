package app.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Collects the flow of a {@link ReminderRequest} into its collector; with distinct, a request equal
 * to the one before it is not handed on again.
 */
public final class RequestCollector extends FlowBindingCollector {
    public final boolean distinct;

    public RequestCollector(ReminderRequest request, boolean distinct, Continuation continuation) {
        super(request, continuation);
        this.distinct = distinct;
    }

    @Override
    protected Flow<Object> source() {
        return distinct ? FlowKt.distinctUntilChanged(binding.flow) : binding.flow;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new RequestCollector((ReminderRequest) this.binding, this.distinct, continuation);
    }
}

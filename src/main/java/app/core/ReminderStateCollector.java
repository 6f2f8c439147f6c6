package app.core;

import kotlin.coroutines.Continuation;

/** Collects the flow of a {@link ReminderState} into its collector. */
public final class ReminderStateCollector extends FlowBindingCollector {
    public ReminderStateCollector(ReminderState binding, Continuation continuation) {
        super(binding, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ReminderStateCollector((ReminderState) this.binding, continuation);
    }
}

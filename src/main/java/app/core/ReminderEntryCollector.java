package app.core;

import kotlin.coroutines.Continuation;

/** Collects the flow of a {@link ReminderEntry} into its collector. */
public final class ReminderEntryCollector extends FlowBindingCollector {
    public ReminderEntryCollector(ReminderEntry binding, Continuation continuation) {
        super(binding, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ReminderEntryCollector((ReminderEntry) this.binding, continuation);
    }
}

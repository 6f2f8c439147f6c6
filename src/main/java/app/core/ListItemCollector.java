package app.core;

import kotlin.coroutines.Continuation;

/** Collects the flow of a {@link ListItemState} into its collector. */
public final class ListItemCollector extends FlowBindingCollector {
    public ListItemCollector(ListItemState binding, Continuation continuation) {
        super(binding, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ListItemCollector((ListItemState) this.binding, continuation);
    }
}

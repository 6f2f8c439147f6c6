package app.core;

import kotlin.coroutines.Continuation;

/** Collects the flow of a {@link Refresher} into its collector. */
public final class RefresherCollector extends FlowBindingCollector {
    public RefresherCollector(Refresher binding, Continuation continuation) {
        super(binding, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new RefresherCollector((Refresher) this.binding, continuation);
    }
}

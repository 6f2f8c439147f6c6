package app.core;

import kotlin.coroutines.Continuation;

/** Collects the flow of a {@link ParentScope} into its collector. */
public final class ParentScopeCollector extends FlowBindingCollector {
    public ParentScopeCollector(ParentScope binding, Continuation continuation) {
        super(binding, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        return new ParentScopeCollector((ParentScope) this.binding, continuation);
    }
}

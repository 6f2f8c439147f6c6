package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Providers of the dependency module that build their instance around a fixed work context;
 * kind 18 is the {@link BackgroundExecutor}, which the module makes anew on every lookup.
 */
public final class ContextProviders implements Function2<Object, Object, Object> {
    public final int kind;
    public final WorkContext context;

    public ContextProviders(int kind, WorkContext context) {
        this.kind = kind;
        this.context = context;
    }

    /** container is the {@link Container} the definition is resolved in; parameters are unused. */
    @Override
    public Object invoke(Object container, Object parameters) {
        return new DispatcherExecutor(context);
    }
}

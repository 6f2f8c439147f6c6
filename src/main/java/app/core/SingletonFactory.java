package app.core;

import org.koin.core.instance.SingleInstanceFactory;

/**
 * Makes the one instance of a definition and hands it out on every lookup (Koin's
 * SingleInstanceFactory, which it forwards to). Callers give 0 as the second argument.
 */
public final class SingletonFactory extends ForwardingInstanceFactory<SingleInstanceFactory<Object>> {
    public final Definition definition;

    public SingletonFactory(Definition definition, int unused) {
        super(definition, new SingleInstanceFactory<>(definition.bean()));
        this.definition = definition;
    }
}

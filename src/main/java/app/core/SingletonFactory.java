package app.core;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.scope.Scope;

/**
 * Makes the one instance of a definition and hands it out on every lookup (Koin's
 * SingleInstanceFactory, which it forwards to). Callers give 0 as the second argument.
 */
public final class SingletonFactory extends InstanceFactory<Object> {
    public final Definition definition;
    final SingleInstanceFactory<Object> delegate;

    public SingletonFactory(Definition definition, int unused) {
        super(definition.bean());
        this.definition = definition;
        this.delegate = new SingleInstanceFactory<>(definition.bean());
    }

    @Override
    public Object get(ResolutionContext context) {
        return delegate.get(context);
    }

    @Override
    public Object create(ResolutionContext context) {
        return delegate.create(context);
    }

    @Override
    public boolean isCreated(ResolutionContext context) {
        return delegate.isCreated(context);
    }

    @Override
    public void drop(Scope scope) {
        delegate.drop(scope);
    }

    @Override
    public void dropAll() {
        delegate.dropAll();
    }
}

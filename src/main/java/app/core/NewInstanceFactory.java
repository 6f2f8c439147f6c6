package app.core;

import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ResolutionContext;
import org.koin.core.scope.Scope;

/** Makes a new instance of its definition on every lookup (Koin's FactoryInstanceFactory). */
public final class NewInstanceFactory extends InstanceFactory<Object> {
    private final FactoryInstanceFactory<Object> delegate;

    public NewInstanceFactory(Definition definition) {
        super(definition.bean());
        this.delegate = new FactoryInstanceFactory<>(definition.bean());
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

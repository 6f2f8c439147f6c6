/*
 * Wraps one of Koin's instance factories. The superclass is built from the definition's bean, and
 * each call to get, create, isCreated, drop and dropAll goes straight to delegate, so caching and
 * lifetime follow the delegate.
 */
package app.core;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ResolutionContext;
import org.koin.core.scope.Scope;

/** An InstanceFactory that forwards to one of Koin's own (final) factories for the same definition. */
public abstract class ForwardingInstanceFactory<F extends InstanceFactory<Object>> extends InstanceFactory<Object> {
    /**
     * Does all the work; this class keeps no state besides it.
     */
    final F delegate;

    ForwardingInstanceFactory(Definition definition, F delegate) {
        super(definition.bean());
        this.delegate = delegate;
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

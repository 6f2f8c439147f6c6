package app.core;

import java.util.Set;

/**
 * Lookup contract for providers, bindings, values and key sets by class or key.
 */
public interface ServiceRegistry {
    Provider getService(Class cls);

    Binding getBinding(ServiceKey key);

    Object resolveValue(ServiceKey key);

    Provider getFactory(ServiceKey key);

    Object getInstance(Class cls);

    Set getKeys(ServiceKey key);
}

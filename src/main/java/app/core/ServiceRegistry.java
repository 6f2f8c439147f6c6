/*
 * A lookup contract that resolves instances, providers, deferred bindings and sets, by class or by
 * Qualified key.
 */
package app.core;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ServiceRegistry {
    Provider getService(Class cls);

    Deferred getBinding(Qualified key);

    Object resolveValue(Qualified key);

    Provider getFactory(Qualified key);

    Object getInstance(Class cls);

    Set getKeys(Qualified key);
}

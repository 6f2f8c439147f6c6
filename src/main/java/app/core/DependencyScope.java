package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A scope of the dependency container (what Koin calls a Scope): the root scope of the registry
 * is one. Both calls return the instance bound to the class, made with the given qualifier and
 * parameters (either may be null).
 */
public interface DependencyScope {
    Object get(KClass type, Object qualifier, Function0 parameters);

    Object resolve(KClass type, Object qualifier, Function0 parameters);

    /** resolve by a type key. */
    default Object resolve(TypeToken type, Object qualifier, Function0 parameters) {
        return resolve(type.kotlinClass, qualifier, parameters);
    }
}

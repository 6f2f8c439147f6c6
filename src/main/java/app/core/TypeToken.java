package app.core;

import kotlin.reflect.KClass;

/**
 * A type key as a definition's bind step adds it to the further types it is bound to: the Kotlin
 * class (KClass) of the type.
 */
public final class TypeToken<T> {
    public final KClass<T> kotlinClass;

    public TypeToken(KClass<T> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }
}

package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The keys the dependency module's definitions are registered and resolved by: the Kotlin class
 * of the type, as Koin keys them (a binding's further types, {@link ListHolder#items}, are the
 * same kind of key).
 */
public final class TypeKeys {

    private TypeKeys() {
    }

    public static KClass<?> of(Class<?> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}

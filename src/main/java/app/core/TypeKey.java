package app.core;

import java.lang.annotation.Annotation;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The key a type is registered and resolved by in the dependency container: a reference to the
 * class, which the injector (Koin) keys by its Kotlin class.
 */
public final class TypeKey implements ClassRef {
    private final Class<?> type;

    private TypeKey(Class<?> type) {
        this.type = type;
    }

    public static TypeKey of(Class<?> type) {
        return new TypeKey(type);
    }

    /** The Kotlin class of the referenced class, as Koin keys its definitions by. */
    public static KClass<?> kotlinClass(ClassRef type) {
        return JvmClassMappingKt.getKotlinClass(type.value());
    }

    @Override
    public Class value() {
        return type;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ClassRef.class;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeKey && ((TypeKey) other).type == type;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}

/*
 * getOrCreateKotlinClass looks up the KClass of a Java class and returns it wrapped in a new
 * ReflectedClass on each call.
 */
package app.core;

/** Kotlin's class-reference lookup (kotlin.jvm.internal.Reflection). */
public final class Reflection {

    private Reflection() {}

    public static ReflectedClass getOrCreateKotlinClass(Class<?> type) {
        return new ReflectedClass(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }
}

package app.core;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin class references ({@link KClass}) of Java classes, through Kotlin's Reflection. */
public final class KClassFactory {
    private KClassFactory() {
    }

    public static KClass<?> create(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}

package app.core;

import kotlin.reflect.KClass;

/** A Kotlin class reference (KClass), as the theme serializers pass it around. */
public final class ReflectedClass implements Sentinel {
    public final KClass kotlinClass;

    public ReflectedClass(KClass kotlinClass) {
        this.kotlinClass = kotlinClass;
    }
}

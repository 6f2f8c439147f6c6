package app.core;

import kotlin.jvm.functions.Function2;

/** A callback of two arguments: Kotlin's {@link Function2}. */
public interface BinaryCallback extends Function2<Object, Object, Object> {
}

package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function of this package (Kotlin's Function2); suspend blocks get the scope and
 * the continuation.
 */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}

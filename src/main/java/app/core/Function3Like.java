package app.core;

import kotlin.jvm.functions.Function3;

/**
 * A function of three arguments (Kotlin's Function3).
 */
public interface Function3Like extends Function3<Object, Object, Object, Object> {
}

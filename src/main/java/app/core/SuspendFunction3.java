package app.core;

import kotlin.jvm.functions.Function3;

/**
 * A suspend lambda started with two arguments and its continuation, or a callback of three (Kotlin's Function3).
 */
public interface SuspendFunction3 extends Function3<Object, Object, Object, Object> {
}

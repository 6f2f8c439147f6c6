package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda started with its receiver and its continuation (Kotlin's Function2).
 */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}

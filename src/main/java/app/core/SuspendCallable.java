package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block called with its receiver and its continuation (Kotlin's Function2).
 */
public interface SuspendCallable extends Function2<Object, Object, Object> {
}

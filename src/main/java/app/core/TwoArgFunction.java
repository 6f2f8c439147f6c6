package app.core;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments (Kotlin's Function2).
 */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}

package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument callback of this package (Kotlin's Function1).
 */
public interface Function1Like extends Function1<Object, Object> {
}

package app.core;

import kotlin.jvm.functions.Function1;

/** A function of one argument (Kotlin's Function1), such as a predicate on a view. */
public interface UnaryFunction extends Function1<Object, Object> {
}

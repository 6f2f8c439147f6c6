package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * The operation a coroutine context is folded with: the Kotlin runtime's Function2 of the value
 * so far and one context element.
 */
public interface FoldToRoot extends Function2<Object, CoroutineContext.Element, Object> {
}

package app.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Key of an element in a coroutine context: the Kotlin runtime's CoroutineContext.Key.
 */
public interface BindingKey2 extends CoroutineContext.Key<CoroutineContext.Element> {
}

package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope that this package's coroutines are launched in and receive (kotlinx's CoroutineScope).
 */
public interface CoroutineScope2 extends CoroutineScope {
}

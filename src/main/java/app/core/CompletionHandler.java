package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kotlinx-coroutines' CompletionHandler (a function of the failure cause, null on success), which
 * Kotlin has only as a type alias.
 */
public interface CompletionHandler extends Function1<Throwable, Unit> {
}

package app.core;

import kotlin.coroutines.Continuation;

/**
 * The continuation a suspend call of this package resumes (Kotlin's Continuation).
 */
public interface Continuation2 extends Continuation<Object> {
}

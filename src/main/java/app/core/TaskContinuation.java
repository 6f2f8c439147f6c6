package app.core;

import kotlin.coroutines.Continuation;

/**
 * The continuation a suspend call of this package resumes (Kotlin's Continuation).
 */
public interface TaskContinuation extends Continuation<Object> {
}

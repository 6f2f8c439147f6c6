package app.core;

import kotlin.coroutines.Continuation;

/**
 * A continuation that callers resume with a plain value (Kotlin's Continuation and its resume).
 */
public interface Resumable extends Continuation<Object> {
    /** Resumes with a successful value, as Kotlin's Continuation.resume does. */
    default void resume(Object value) {
        resumeWith(value);
    }
}

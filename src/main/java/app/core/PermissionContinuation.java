package app.core;

import kotlin.coroutines.Continuation;

/** The suspended permission request, woken with the PermissionState of its result. */
public interface PermissionContinuation extends Continuation<Object> {
    /** Resumes with a plain value (a successful result). */
    default void resume(Object value) {
        resumeWith(value);
    }
}

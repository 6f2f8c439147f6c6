package app.core;

import kotlin.Result;

/**
 * A failed result held where a value would be (the role of Kotlin's Result.Failure for this
 * package's own code): readers tell it from a value with {@link #valueOrNull} or
 * {@link ResultUtils#exceptionOrNull}.
 */
public class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    /** The value, or null when result is a failure (this class or Kotlin's Result.Failure). */
    public static Object valueOrNull(Object result) {
        return result instanceof FailureResult || result instanceof Result.Failure ? null : result;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ')';
    }
}

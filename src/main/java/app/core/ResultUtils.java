package app.core;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Reads the value a coroutine is resumed with: a value, or Kotlin's {@link Result.Failure} (or this
 * package's {@link FailureResult}).
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the failure carried in result, if it carries one. */
    public static void throwOnError(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The failure carried in result, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        if (result instanceof FailureResult) {
            return ((FailureResult) result).exception;
        }
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    /** Hands the result code on to the observers of results (from the main thread or any other). */
    public static void dispatch(androidx.lifecycle.MutableLiveData<Integer> results, int code) {
        results.postValue(code);
    }
}

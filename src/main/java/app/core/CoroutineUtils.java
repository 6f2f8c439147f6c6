package app.core;

import android.os.Handler;

import kotlin.ResultKt;

/**
 * Small helpers of this package's coroutine bodies.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** Rethrows the failure that a resume value carries (Kotlin's Result.throwOnFailure). */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Posts task to run on handler's thread. */
    public static void dispatch(Handler handler, Runnable task) {
        handler.post(task);
    }
}

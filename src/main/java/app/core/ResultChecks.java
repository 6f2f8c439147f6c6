package app.core;

import kotlin.ResultKt;

/**
 * Checks on the result a coroutine is resumed with.
 */
public final class ResultChecks {

    private ResultChecks() {
    }

    /** Throws the failure held by the resume result, if it holds one. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Whether a work queue send result says the channel is closed. */
    public static boolean isClosed(Object result) {
        return result instanceof ClosedSendResult;
    }
}

package app.core;

import kotlin.ResultKt;

/**
 * Result check of a resumed coroutine step, over kotlin.ResultKt.
 */
public final class IntegerReference {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}

package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The marker a suspend call returns when it has suspended (Kotlin's COROUTINE_SUSPENDED).
 */
public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineState() {
    }
}

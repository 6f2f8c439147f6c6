package app.core;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx-coroutines' scope helpers, as the screen nodes reach them. */
public final class IsActive {
    private IsActive() {
    }

    /** Cancels the scope's job with the cause (kotlinx's CoroutineScope.cancel). */
    public static void cancel(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }
}

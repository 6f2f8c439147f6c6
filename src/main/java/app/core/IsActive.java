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

    /**
     * Names the setting that a settings screen is opened for (the key it scrolls to and
     * highlights), as Android's settings read it.
     */
    public static void addSource(android.content.Intent intent, String key) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", args);
    }
}

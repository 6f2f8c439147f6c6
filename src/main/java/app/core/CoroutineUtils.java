package app.core;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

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

    /**
     * Starts task on host: in its scope where the host is one, else in its lifecycle's scope; the
     * caller doesn't wait for it.
     */
    public static Job launch(ActionHost host, Function2 task) {
        CoroutineScope scope = host instanceof CoroutineScope ? (CoroutineScope) host : Assertions.scopeOf((LifecycleOwner) host);
        return Assertions.launch(scope, null, task, 3);
    }

    /** Posts task to run on handler's thread. */
    public static void dispatch(Handler handler, Runnable task) {
        handler.post(task);
    }

    /**
     * A child scope of the given one for a screen node's loads: its own supervisor job under the
     * scope's job, so cancelling it (IsActive.cancel) stops the node's coroutines and no others.
     * It runs on the main thread, where the node's rows are shown; a load switches to a background
     * dispatcher itself (AppDrawerFragment.loadItems).
     */
    public static TileBinder createBinder(CoroutineScope2 scope) {
        CoroutineContext context = scope.getCoroutineContext();
        CoroutineContext childContext = context.plus(SupervisorKt.SupervisorJob((Job) context.get(Job.Key)))
                .plus(Dispatchers.getMain());
        return () -> childContext;
    }
}

package app.core;

import android.content.Context;
import androidx.core.content.ContextCompat;
import kotlin.ResultKt;

/** Helpers of the compiled coroutine bodies. */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** Kotlin's Result.throwOnFailure: rethrows the failure a coroutine was resumed with. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Runs the action on the context's main thread. */
    public static void runOnContext(Context context, DeferredAction action) {
        ContextCompat.getMainExecutor(context).execute(action);
    }
}

package app.core;

import android.os.Handler;
import android.os.Looper;

/** Helpers of the coroutine bodies written as classes. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /** Throws the failure a resumed continuation handed in; does nothing for a value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Runs the flush on the main thread, where the hub's listeners live. */
    public static void dispatch(Object hub, FlushTask task) {
        new Handler(Looper.getMainLooper()).post(() -> task.run((NotificationHub) hub));
    }
}

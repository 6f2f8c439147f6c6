package app.core;

import android.os.Build;
import android.os.Handler;

/**
 * Handler helpers, with the platform API level read once when the class loads.
 */
public final class HandlerUtil {
    public static final int version = Build.VERSION.SDK_INT;

    /**
     * Queues the task on the handler's looper; false when that looper is quitting.
     */
    public static boolean post(Handler handler, Runnable task) {
        return handler.post(task);
    }
}

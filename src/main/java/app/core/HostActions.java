package app.core;

import android.os.Handler;
import android.os.Looper;

/** Runs an action for a host (a dialog it shows, say) on the main thread. */
public final class HostActions {
    private HostActions() {
    }

    /** Posts action to the main thread, where it runs once the work there now is done. */
    public static void post(Object host, Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }
}

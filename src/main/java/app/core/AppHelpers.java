package app.core;

import android.media.session.MediaController;
import android.util.Log;

import dralalio.launcher.notification.NotificationListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Small helpers shared across the app: logging of caught failures and lazy values.
 */
public final class AppHelpers {
    private static final String TAG = "Launcher";

    private AppHelpers() {
    }

    /** Logs a failure that was caught and handled, with what was being done. */
    public static void logError(Throwable error, String message) {
        Log.e(TAG, message, error);
    }

    /** Logs a caught failure with its stack trace. */
    public static void logStackTrace(Throwable error) {
        Log.e(TAG, Log.getStackTraceString(error));
    }

    /**
     * A value made by {@code initializer} on first use, with the thread safety of the given
     * ordinal of Kotlin's LazyThreadSafetyMode (0 synchronized, 1 publication, 2 none).
     */
    public static LauncherContext3 lazy(int mode, Function0 initializer) {
        Lazy value = LazyKt.lazy(LazyThreadSafetyMode.values()[mode], initializer);
        return value::getValue;
    }

    /** The running notification listener, or null when the system has not connected it. */
    public static NotificationListener getNotificationListener() {
        return NotificationListener.getInstance();
    }

    /** The controller's package and playback state, for logs ({@link ErrorReporter}'s form). */
    public static String describeMediaController(MediaController controller) {
        return ErrorReporter.describeMediaController(controller);
    }
}

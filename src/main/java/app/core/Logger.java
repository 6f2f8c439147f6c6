/*
 * Writes debug messages to Android's log, all under the one fixed tag.
 */
package app.core;

import android.util.Log;

/** The launcher's debug log. */
public final class Logger {
    private static final String TAG = "Launcher";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}

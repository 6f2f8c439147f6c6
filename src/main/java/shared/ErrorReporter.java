package shared;

import android.util.Log;

/**
 * Records errors the app recovers from, so they can be looked into later; the dependency module
 * holds the one instance.
 */
public class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    public void report(Throwable error) {
        Log.w(TAG, "Recovered error", error);
    }
}

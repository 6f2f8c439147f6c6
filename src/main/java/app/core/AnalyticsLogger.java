package app.core;

import android.os.Bundle;
import android.util.Log;

/** The app's event log: each event the app reports goes to the log under its name. */
public class AnalyticsLogger implements EventLogger {
    private static final String TAG = "Analytics";

    @Override
    public void logEvent(String name, Bundle params) {
        Log.i(TAG, params == null ? name : name + " " + params);
    }
}

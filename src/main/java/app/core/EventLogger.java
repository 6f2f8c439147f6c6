package app.core;

import android.os.Bundle;

/** Where the app reports events, by name with their parameters (see {@link AnalyticsLogger}). */
public interface EventLogger {

    void logEvent(String name, Bundle params);
}

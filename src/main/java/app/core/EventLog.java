package app.core;

import android.os.Bundle;

/** Logs an event of the app under a category, to the app's event log. */
public final class EventLog {
    private EventLog() {
    }

    public static void logEvent(String category, String name) {
        Bundle params = new Bundle();
        params.putString("category", category);
        new AnalyticsLogger().logEvent(name, params);
    }
}

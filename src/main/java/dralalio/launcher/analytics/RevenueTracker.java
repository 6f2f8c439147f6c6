package dralalio.launcher.analytics;

import app.core.JsonPreferenceStore;

/** Tracks the revenue of key analytics events; the values per event are kept in store. */
public final class RevenueTracker {
    public final JsonPreferenceStore store;

    public RevenueTracker(JsonPreferenceStore store) {
        this.store = store;
    }
}

package dralalio.launcher.analytics;

import app.core.PreferenceStore;

/** Tracks the revenue of key analytics events; the values per event are kept in store. */
public final class RevenueTracker {
    public final PreferenceStore store;

    public RevenueTracker(PreferenceStore store) {
        this.store = store;
    }
}

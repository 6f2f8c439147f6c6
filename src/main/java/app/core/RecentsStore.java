package app.core;

import android.content.SharedPreferences;

/**
 * The search settings: the preferences they are kept in (for example
 * WEB_SEARCH_SUGGESTIONS_ENGINE) and the remote service that search preference pages register with.
 */
public final class RecentsStore {
    public final SharedPreferences preferences;
    public final Object service;

    public RecentsStore(SharedPreferences preferences, Object service) {
        this.preferences = preferences;
        this.service = service;
    }
}

package app.core;

import android.content.SharedPreferences;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The search settings: the preferences they are kept in (for example
 * WEB_SEARCH_SUGGESTIONS_ENGINE) and the remote service that search preference pages register with;
 * the link to Sesame and the permissions that contact search needs, and the scope and dispatcher
 * the settings' background work runs in; the web search suggestions whose engines the engine
 * picker offers.
 */
public final class RecentsStore {
    public final SharedPreferences preferences;
    public final Object service;
    public final SesameIntegration sesameIntegration;
    /** A PermissionHelper. */
    public final Object permissions;
    /** An AppEdgeHost, the Sesame connection. */
    public final Object appEdgeHost;
    public final CoroutineScope scope;
    public final CoroutineContext dispatcher;
    public final WebSearchSuggestions webSearch;

    public RecentsStore(SharedPreferences preferences, Object service, SesameIntegration sesameIntegration,
            Object permissions, Object appEdgeHost, CoroutineScope scope, CoroutineContext dispatcher,
            WebSearchSuggestions webSearch) {
        this.preferences = preferences;
        this.service = service;
        this.sesameIntegration = sesameIntegration;
        this.permissions = permissions;
        this.appEdgeHost = appEdgeHost;
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.webSearch = webSearch;
    }
}

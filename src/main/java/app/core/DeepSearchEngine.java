package app.core;

import android.content.ComponentName;

/**
 * A search engine the search box can hand a query to: typing its key before the query picks it,
 * urlTemplate holds the query at its %s, component is the app that handles the search when it is
 * installed, and iconFactory turns a Context into the engine's icon.
 */
public final class DeepSearchEngine {
    public final String key;
    public final String title;
    public final String urlTemplate;
    public final ComponentName component;
    public final Callback2 iconFactory;

    public DeepSearchEngine(String key, String title, String urlTemplate, ComponentName component, Callback2 iconFactory) {
        this.key = key;
        this.title = title;
        this.urlTemplate = urlTemplate;
        this.component = component;
        this.iconFactory = iconFactory;
    }
}

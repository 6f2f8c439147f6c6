/*
 * Immutable holder that bundles the activity host, screen navigator, shared preferences and
 * network client so they can be passed around as one object.
 */
package app.core;

import android.content.SharedPreferences;

public final class AppEnvironment {
    public final ActivityHost context;
    public final ScreenNavigator navigator;
    public final SharedPreferences preferences;
    public final NetworkClient networkClient;

    public AppEnvironment(ActivityHost host, ScreenNavigator navigator, SharedPreferences preferences, NetworkClient networkClient) {
        // The host argument is stored under the field name context.
        this.context = host;
        this.navigator = navigator;
        this.preferences = preferences;
        this.networkClient = networkClient;
    }
}

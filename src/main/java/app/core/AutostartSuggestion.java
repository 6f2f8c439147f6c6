package app.core;

import android.content.Context;
import android.content.Intent;

/** Whether the notification help suggests allowing the app to start on its own. */
public enum AutostartSuggestion {
    SUGGEST_NONE,
    SUGGEST_AUTOSTART;

    /**
     * SUGGEST_AUTOSTART where the device maker's autostart manager
     * ({@link SettingsKind.Companion#getAutostartIntent}) is installed, else SUGGEST_NONE. It asks
     * the package manager, so it is called off the main thread.
     */
    public static AutostartSuggestion detect(Context context) {
        Intent intent = SettingsKind.Companion.getAutostartIntent();
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null ? SUGGEST_AUTOSTART : SUGGEST_NONE;
    }
}

package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The launcher's settings as the jobs that read and record them take them: the app's context and its preferences. */
public final class LauncherSettingsContext {
    public final Context context;
    public final SharedPreferences preferences;

    public LauncherSettingsContext(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }
}

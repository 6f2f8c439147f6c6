package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The context and preferences that the wallpaper palette update reads. */
public final class ThemeEnvironment {
    public final Context context;
    public final SharedPreferences prefs;

    public ThemeEnvironment(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }
}

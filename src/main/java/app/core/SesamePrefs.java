package app.core;

import android.content.SharedPreferences;

/** The integration's preferences ("sesame_lib_prefs") and their editor, opened lazily and shared. */
public abstract class SesamePrefs {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
}

package app.core;

import android.content.SharedPreferences;

/**
 * The calendar settings: whether events show (CALENDAR_EVENTS_ENABLED) and which calendars are
 * filtered out (CALENDAR_ID_FILTER), kept in the app's preferences. writer is the flag writer that
 * announces a change, settings the settings store that saves it.
 */
public final class CalendarPrefs {
    public static final CalendarPrefsCompanion Companion = new CalendarPrefsCompanion();

    public final SharedPreferences preferences;
    public final SharedPreferences store;
    public final Object writer;
    public final Object settings;

    public CalendarPrefs(SharedPreferences preferences, Object writer, Object settings) {
        this.preferences = preferences;
        this.store = preferences;
        this.writer = writer;
        this.settings = settings;
    }
}

package app.core;

import android.content.SharedPreferences;

/**
 * The analytics values kept across runs: the last deep link saved ({@link #savedLink}) and when
 * it was saved ({@link #lastSaved}, 0 for never).
 */
public final class PersistedState {
    public final SharedPreferences preferences;
    public final StringEntry savedLink;
    public final LongEntry lastSaved;

    public PersistedState(SharedPreferences preferences) {
        this.preferences = preferences;
        this.savedLink = new StringEntry("deferred_link");
        this.lastSaved = new LongEntry("deferred_link_saved_time");
    }

    /** A long stored under {@link #key}. */
    public final class LongEntry {
        public final String key;

        LongEntry(String key) {
            this.key = key;
        }

        public long get() {
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    /** A string stored under {@link #key}. */
    public final class StringEntry {
        public final String key;

        StringEntry(String key) {
            this.key = key;
        }

        public String get() {
            return preferences.getString(key, null);
        }

        public void set(String value) {
            preferences.edit().putString(key, value).apply();
        }
    }
}

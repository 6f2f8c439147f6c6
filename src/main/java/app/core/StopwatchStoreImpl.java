package app.core;

import android.content.SharedPreferences;

/** The stopwatch state kept in the preferences: when the stopwatch started. */
public final class StopwatchStoreImpl implements StopwatchStore {
    public static final String START_TIME_KEY = "dralalio.launcher.key.STOPWATCH_START_TIME";
    /** The delegated properties: startTime. */
    public static final DelegatedProperty[] delegatedProperties = {new DelegatedProperty("startTime")};

    public final SharedPreferences preferences;
    public final LongProperty startTime = new LongProperty(START_TIME_KEY);

    public StopwatchStoreImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** A time in milliseconds stored under key (0 for none). */
    public final class LongProperty {
        public final String key;

        LongProperty(String key) {
            this.key = key;
        }

        public long get() {
            return preferences.getLong(key, 0L);
        }

        public void set(long value) {
            preferences.edit().putLong(key, value).apply();
        }
    }
}

package app.core;

import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * The coin's settings kept in the preferences: the coin shown now (state), whose switch is stored
 * under its key, and the day it was first shown.
 */
public final class CoinConfigImpl implements CoinConfig {
    public static final String START_TIME_KEY = "dralalio.launcher.key.COIN_START_TIME";

    public final SharedPreferences preferences;
    public final CoinState state;

    public CoinConfigImpl(SharedPreferences preferences, CoinState state) {
        this.preferences = preferences;
        this.state = state;
    }

    /** The day of the coin since it was first shown, counting that day as 1 (0 before it is shown). */
    public int getDayCount() {
        long start = preferences.getLong(START_TIME_KEY, 0L);
        if (start == 0L) {
            return 0;
        }
        return (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - start) + 1;
    }

    public boolean isEnabled(String key) {
        return preferences.getBoolean(key, false);
    }

    /** Starts the coin over: its switch and the day it was first shown are cleared. */
    public void reset() {
        preferences.edit().remove(state.details.key).remove(START_TIME_KEY).apply();
    }
}

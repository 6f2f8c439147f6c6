/*
 * Reads and writes the usage breaker's on/off switch in shared preferences; UsageBreakerController
 * reads the same key directly, so both strings must stay identical.
 */
package app.core;

import android.content.SharedPreferences;

/** The usage breaker's switch, in the preference ENABLE_USAGE_BREAKER. */
public final class UsageBreakerImpl implements UsageBreaker {
    public static final String ENABLED_KEY = "dralalio.launcher.key.ENABLE_USAGE_BREAKER";

    public final SharedPreferences preferences;

    public UsageBreakerImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isEnabled() {
        // Off until the switch has been set.
        return preferences.getBoolean(ENABLED_KEY, false);
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean(ENABLED_KEY, enabled).apply();
    }
}

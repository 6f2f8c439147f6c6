package app.core;

import android.content.SharedPreferences;

/** A scheduled feature kept in the preferences: whether it is active, and the snapshot it last took. */
public final class ScheduledFeatureImpl implements ScheduledFeature {
    public static final String ACTIVE_KEY = "dralalio.launcher.key.SCHEDULED_FEATURE_ACTIVE";
    public static final String UPDATED_KEY = "dralalio.launcher.key.SCHEDULED_FEATURE_UPDATED_TIME";

    public final SharedPreferences preferences;

    public ScheduledFeatureImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isActive() {
        return preferences.getBoolean(ACTIVE_KEY, false);
    }

    /** Takes the snapshot as the feature's state: its time is when the feature was last updated. */
    public void update(StateSnapshot snapshot) {
        preferences.edit().putLong(UPDATED_KEY, snapshot.time).apply();
    }
}

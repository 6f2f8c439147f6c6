package app.core;

import android.content.SharedPreferences;

/**
 * The notification listener's subscription to the dots setting
 * ({@code dralalio.launcher.key.NOTIFICATION_DOTS}): while active, a change of the setting makes
 * the listener update its state.
 */
public final class ListenerSubscription {
    public final SharedPreferences preferences;
    public final Runnable onChange;
    public boolean active;

    public ListenerSubscription(SharedPreferences preferences, Runnable onChange) {
        this.preferences = preferences;
        this.onChange = onChange;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether the user has switched the notification dots on. */
    public boolean dotsEnabled() {
        return preferences.getBoolean(NotificationBadges.KEY_NOTIFICATION_DOTS, false);
    }

    /** Hands a change of the dots setting on, while active. */
    public void onPreferenceChanged(String key) {
        if (active && NotificationBadges.KEY_NOTIFICATION_DOTS.equals(key)) {
            onChange.run();
        }
    }
}

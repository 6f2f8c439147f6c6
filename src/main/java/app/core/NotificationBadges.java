package app.core;

import android.content.SharedPreferences;
import android.os.UserHandle;

import dralalio.launcher.notification.NotificationListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The notification dots of the app tiles: which apps have notifications posted, as the
 * notification listener's hub tells, and whether the user has switched the dots on
 * ({@link #KEY_NOTIFICATION_DOTS}). Its observers (the home screen's navigator) hear of each app
 * whose dot may have changed, with a null key when every dot may have.
 */
public final class NotificationBadges implements BadgeManager, NotificationChangeListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String KEY_NOTIFICATION_DOTS = "dralalio.launcher.key.NOTIFICATION_DOTS";

    public final SharedPreferences preferences;
    /** The keys of the posted notifications, by app. */
    public final HashMap<PackageUserKey, Set<String>> posted = new HashMap<>();
    /** {@link NotificationChangeListener}s. */
    public final ListenerList observers = new ListenerList();

    public NotificationBadges(SharedPreferences preferences) {
        this.preferences = preferences;
        preferences.registerOnSharedPreferenceChangeListener(this);
        NotificationListener.hub.changeListeners.add(this);
    }

    @Override
    public void onNotificationChanged(NotificationKey key, NotificationData data, boolean isPosted) {
        Set<String> keys = posted.get(key.packageUser);
        if (isPosted) {
            if (keys == null) {
                keys = new HashSet<>();
                posted.put(key.packageUser, keys);
            }
            keys.add(key.key);
        } else if (keys != null) {
            keys.remove(key.key);
            if (keys.isEmpty()) {
                posted.remove(key.packageUser);
            }
        }
        notifyObservers(key, data, isPosted);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (KEY_NOTIFICATION_DOTS.equals(key)) {
            notifyObservers(null, null, dotsEnabled());
        }
    }

    private void notifyObservers(NotificationKey key, NotificationData data, boolean isPosted) {
        for (int i = observers.items.size() - 1; i >= 0; i--) {
            ((NotificationChangeListener) observers.items.get(i)).onNotificationChanged(key, data, isPosted);
        }
    }

    public boolean dotsEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATION_DOTS, false);
    }

    /** Whether the app's tile shows a dot: the dots are on and the app has a notification posted. */
    @Override
    public boolean hasDot(String packageName, UserHandle user) {
        return dotsEnabled() && posted.containsKey(new PackageUserKey(packageName, user));
    }
}

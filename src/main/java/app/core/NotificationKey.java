package app.core;

import android.service.notification.StatusBarNotification;

/**
 * A posted notification as the listener's change listeners hear of it: the system's key of the
 * notification and the app (package and user) that posted it. Equal when the keys are equal.
 */
public final class NotificationKey {
    public final String key;
    public final PackageUserKey packageUser;

    public NotificationKey(StatusBarNotification sbn) {
        this.key = sbn.getKey();
        this.packageUser = new PackageUserKey(sbn.getPackageName(), sbn.getUser());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NotificationKey && key.equals(((NotificationKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}

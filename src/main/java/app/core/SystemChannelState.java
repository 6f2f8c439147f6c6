package app.core;

import android.app.NotificationManager;

/** The system's notification settings of the app, read through its notification manager. */
public final class SystemChannelState {
    public final NotificationManager notificationManager;

    public SystemChannelState(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /** Whether the user lets the app post notifications at all. */
    public boolean isAllowed() {
        return notificationManager.areNotificationsEnabled();
    }
}

package app.core;

import android.view.View;

import dralalio.launcher.notification.NotificationCategory;

/** A posted notification as tiles and badges read it (see {@link ChangeListener}). */
public interface NotificationItem {

    String getPackageName();

    /** The system's key of the notification. */
    String getKey();

    /** The package and user the notification belongs to, as seen by {@code user}'s screen. */
    PackageUserKey getPackageUserKey(UserRef user);

    String getChannelId();

    CharSequence getLabel();

    NotificationCategory getCategory();

    int getPriority();

    /** The importance the system ranks the notification with. */
    int getRankingImportance();

    boolean isGroup();

    boolean isConversation();

    boolean hasConversation();

    boolean isDismissable();

    /** Whether the notification is kept out of sight (for example suspended or ambient). */
    boolean isMuted();

    /** Opens what the notification leads to from view, for the screen it shows on. */
    boolean openContentIntent(ScrollState screen, View view);
}

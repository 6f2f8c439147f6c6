package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

/**
 * One action button of a notification: its label, an optional icon and the intent it sends.
 * {@code action} is the platform action it came from, or null for an extra action.
 */
public final class ActionItem {
    public final Notification.Action action;
    public final CharSequence title;
    public final Drawable icon;
    public final PendingIntent intent;

    public ActionItem(Notification.Action action, CharSequence title, Drawable icon, PendingIntent intent) {
        this.action = action;
        this.title = title;
        this.icon = icon;
        this.intent = intent;
    }
}

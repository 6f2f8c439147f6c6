package app.core;

import android.content.Intent;

/** The intent a pushed message carries under "notification_data": what its notification opens. */
public final class NotificationIntent {
    public final Intent intent;

    public NotificationIntent(Intent intent) {
        this.intent = intent;
    }
}

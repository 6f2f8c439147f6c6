package app.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts the app's own notifications, each under an id of its own; a notification given an intent
 * opens it when tapped.
 */
public final class AppNotifier implements NotificationHelper {
    public final Context context;
    public final AtomicInteger nextId = new AtomicInteger(1);

    public AppNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void post(Notification notification, Intent intent) {
        int id = nextId.getAndIncrement();
        if (intent != null) {
            notification.contentIntent = PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }
}

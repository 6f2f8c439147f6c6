/*
 * Turns a destination into what the activity shows: the batch page is built in place from the
 * receiver's items, one inflated row per status-bar notification, while each other destination is
 * handed to a SettingsRouter with a SettingsScreenAction of kind 26. The activity given to the
 * constructor is used for both paths.
 */
package app.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The batch screen's router: opens a destination in its activity. The NOTIFICATION_BATCH page
 * lists the view model's notifications, each with its app, title and text; a tap opens the
 * notification's own intent. Other destinations start their screens.
 */
public final class RouterImpl {
    public final Activity activity;

    public RouterImpl(Activity activity) {
        this.activity = activity;
    }

    public void open(BatchedNotificationsReceiver viewModel, Destination destination) {
        // Any destination but the batch page returns here, before the activity's content is
        // replaced.
        if (destination != Destination.NOTIFICATION_BATCH) {
            new SettingsRouter(activity).searchNavigator(destination, new SettingsScreenAction(26));
            return;
        }
        activity.setContentView(R.layout.batched_notifications);
        ViewGroup list = activity.findViewById(R.id.batched_list);
        // Makes sure the list holds only the rows added by this call.
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        PackageManager pm = activity.getPackageManager();
        for (StatusBarNotification sbn : viewModel.items) {
            // The list is passed as the parent only for layout parameters; false leaves the row
            // unattached until the addView call below.
            View row = inflater.inflate(R.layout.batched_notification_row, list, false);
            Bundle extras = sbn.getNotification().extras;
            CharSequence app;
            try {
                // The label is found from the package name; a package that is no longer installed
                // throws NameNotFoundException, and the row then shows the raw package name
                // instead.
                app = pm.getApplicationLabel(pm.getApplicationInfo(sbn.getPackageName(), 0));
            } catch (PackageManager.NameNotFoundException e) {
                app = sbn.getPackageName();
            }
            ((TextView) row.findViewById(R.id.batched_app)).setText(app);
            ((TextView) row.findViewById(R.id.batched_title)).setText(extras.getCharSequence("android.title"));
            ((TextView) row.findViewById(R.id.batched_text)).setText(extras.getCharSequence("android.text"));
            // A notification without a content intent gets no click listener, so a tap on its row
            // does nothing.
            PendingIntent intent = sbn.getNotification().contentIntent;
            if (intent != null) {
                row.setOnClickListener(view -> {
                    try {
                        intent.send();
                    } catch (PendingIntent.CanceledException ignored) {
                        // The app took its notification back; there is nothing to open.
                    }
                });
            }
            list.addView(row);
        }
        // The empty sign is visible only when the receiver has no items, so it and the rows are
        // never shown together.
        activity.findViewById(R.id.batched_empty).setVisibility(viewModel.items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

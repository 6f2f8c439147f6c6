package app.core;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The "change settings" button of the dialog about a notification that could not be shown: opens
 * the system's settings of the notification's channel (of the app's notifications below API 26).
 * The repository is the one whose reminder asked, given with the dialog.
 */
public final class ChannelOpener implements Function1Like {
    public final Pending pending;
    public final ReminderListener repository;

    public ChannelOpener(Pending pending, ReminderListener repository, Continuation continuation) {
        this.pending = pending;
        this.repository = repository;
    }

    @Override
    public Object invoke(Object sheet) {
        android.content.Context context = ((ChoiceSheet) sheet).context;
        Intent intent;
        if (Build.VERSION.SDK_INT >= 26 && pending.channelId != null) {
            intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_CHANNEL_ID, pending.channelId);
        } else {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        }
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}

package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import core.ContextUtils;

/**
 * The Haptics service the default-launcher reminder is given: its reminder, shown when the user
 * skipped this app for another home app, opens the system's home app settings to choose again.
 */
public final class DefaultHomePrompt extends ViewAnimator {
    public final Context context;

    public DefaultHomePrompt(Context context) {
        this.context = context;
    }

    @Override
    public void showReminder() {
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextUtils.startActivitySafely(intent, context, null);
    }
}

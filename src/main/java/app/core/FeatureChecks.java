package app.core;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/** Checks of what the user has granted the app. */
public final class FeatureChecks {
    private FeatureChecks() {
    }

    /** Whether the app may read the notifications (its listener is enabled), which count badges come from. */
    public static boolean isAvailable(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}

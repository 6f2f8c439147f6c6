package app.core;

import android.app.PendingIntent;
import android.content.IntentSender;

/** Helpers for PendingIntents handed over by other apps. */
public final class PendingIntents {
    private PendingIntents() {
    }

    /** The sender that starts pendingIntent, or null when there is none. */
    public static IntentSender create(PendingIntent pendingIntent) {
        return pendingIntent != null ? pendingIntent.getIntentSender() : null;
    }
}

package app.core;

import android.app.PendingIntent;
import android.content.Context;

/**
 * A launch another app handed over as a PendingIntent (null when it gave none), sent from
 * context.
 */
public final class PendingLaunch {
    public final PendingIntent intent;
    public final Context context;

    public PendingLaunch(PendingIntent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }
}

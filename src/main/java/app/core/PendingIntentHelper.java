/*
 * Static wrappers over PendingIntent and ActivityOptions calls, so callers reach these APIs
 * through one place.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** PendingIntent and ActivityOptions calls of newer APIs. */
public final class PendingIntentHelper {
    private PendingIntentHelper() {
    }

    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }

    public static void send(PendingIntent intent, Context context, Intent fillIn, Bundle options)
            throws PendingIntent.CanceledException {
        // Sends with request code 0 and no completion callback, handler or required permission;
        // only fillIn and the options bundle vary.
        intent.send(context, 0, fillIn, null, null, null, options);
    }
}

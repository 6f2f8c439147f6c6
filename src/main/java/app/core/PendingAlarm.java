/*
 * Holds an alarm's request code, optional hour of day and PendingIntent, with an isEnabled flag
 * that starts false and can be changed after construction.
 */
package app.core;

import android.app.PendingIntent;

public final class PendingAlarm {
    public final int requestCode;
    public final Integer hourOfDay;
    public final PendingIntent pendingIntent;
    public boolean isEnabled = false;

    public PendingAlarm(int requestCode, Integer hourOfDay, long initialTrigger, long interval, PendingIntent pendingIntent, PendingIntent extraIntent1, PendingIntent extraIntent2, PendingIntent extraIntent3) {
        this.requestCode = requestCode;
        this.hourOfDay = hourOfDay;
        this.pendingIntent = pendingIntent;
    }
}

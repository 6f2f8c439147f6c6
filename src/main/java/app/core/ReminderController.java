package app.core;

import android.app.AlarmManager;
import android.content.Context;

import java.util.Calendar;

/** Schedules the app's daily reminder alarms. */
public final class ReminderController {
    public final Context context;
    public final TaskScope scope;

    public ReminderController(Context context, TaskScope scope) {
        this.context = context;
        this.scope = scope;
    }

    /** Sets alarm to go off every day at its hour (the next one from now), and marks it enabled. */
    public void schedule(PendingAlarm alarm) {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, alarm.hourOfDay != null ? alarm.hourOfDay : next.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        context.getSystemService(AlarmManager.class).setInexactRepeating(AlarmManager.RTC_WAKEUP,
                next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm.pendingIntent);
        alarm.isEnabled = true;
    }
}

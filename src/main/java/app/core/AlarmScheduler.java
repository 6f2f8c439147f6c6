package app.core;

import android.content.Context;

/**
 * Schedules the app's alarms; holds the context its AlarmManager is looked up from (see
 * SwitchingProvider case 0).
 */
public final class AlarmScheduler {
    public final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }
}

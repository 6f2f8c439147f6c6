package app.core;

import android.content.Context;

/**
 * What shows calendar entries (a sheet or popup): it opens the calendar from its application
 * context and is dismissed once the calendar was asked to open.
 */
public abstract class CalendarHost {
    public final Context appContext;

    protected CalendarHost(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /** Closes the host. */
    public abstract void dismiss();
}

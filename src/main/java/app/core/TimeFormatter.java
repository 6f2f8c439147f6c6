package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** Spans of time as the user reads them. */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** "1 day", "50 days". */
    public static String formatDays(Context context, int days) {
        return context.getResources().getQuantityString(R.plurals.days, days, days);
    }
}

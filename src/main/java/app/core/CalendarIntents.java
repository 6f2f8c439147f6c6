package app.core;

import android.content.Intent;

/** Intents into the calendar app. */
public final class CalendarIntents {

    private CalendarIntents() {
    }

    /** Opens the calendar app at the present time. */
    public static Intent calendarIntent(CalendarPrefsCompanion companion) {
        return companion.viewTimeIntent(System.currentTimeMillis());
    }
}

package app.core;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

/** The static part of CalendarPrefs: intents into the calendar app. */
public final class CalendarPrefsCompanion {

    CalendarPrefsCompanion() {
    }

    /** An intent that opens the calendar app at the given time. */
    public Intent viewTimeIntent(long timeMillis) {
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
        builder.appendPath("time");
        ContentUris.appendId(builder, timeMillis);
        return new Intent(Intent.ACTION_VIEW).setData(builder.build());
    }
}

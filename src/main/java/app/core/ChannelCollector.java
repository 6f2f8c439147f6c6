package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The calendar sheet's model (CalendarDialog): the agenda whose events it lists, reloaded from the
 * calendar provider while calendar events are switched on (CALENDAR_EVENTS_ENABLED); restricted
 * where the sheet may show no more than the events.
 */
public final class ChannelCollector {
    public final Context context;
    public final SharedPreferences preferences;
    public final AgendaNavigator agenda;
    public final boolean restricted;
    /** The sheet that shows the model; null while none does. */
    public SheetListener listener;

    public ChannelCollector(Context context, SharedPreferences preferences, AgendaNavigator agenda, boolean restricted) {
        this.context = context;
        this.preferences = preferences;
        this.agenda = agenda;
        this.restricted = restricted;
    }

    /** Reads the events again. */
    public void reload() {
        agenda.loadEvents(context, preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false));
    }
}

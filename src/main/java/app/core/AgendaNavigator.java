package app.core;

/**
 * Opens the agenda on the home screen: {@link #expanded} tells whether it shows its full list,
 * {@link #expandedState} is the same flag for the agenda views to observe. The clock item's tap and
 * the "agenda" deep link open it.
 */
public class AgendaNavigator {

    public boolean expanded;
    public final PaletteStateHolder expandedState = new PaletteStateHolder(false);
    /** What the clock tile's agenda lines show; replaced whole when the events or the battery change. */
    public AgendaState agenda = new AgendaState(null, null, null);
    /** Pages through the events while the clock's custom format is on; null while nothing pages. */
    public AgendaPager pager;
    /** Runnables run after each change of the agenda (the home list binds its clock tile again). */
    public final ListenerList listeners = new ListenerList();

    /** Tells the listeners that the agenda changed, the last added first. */
    public void refresh() {
        for (int i = listeners.items.size() - 1; i >= 0; i--) {
            ((Runnable) listeners.items.get(i)).run();
        }
    }

    /** The calendar's events from now on (AgendaEvent, by begin), while the home screen shows them. */
    public java.util.List<AgendaEvent> events = java.util.Collections.emptyList();

    /**
     * Reads the calendar's events of the coming week from the calendar provider while enabled
     * (CALENDAR_EVENTS_ENABLED) and the calendar may be read; the next one not ended is the
     * agenda's event, under its calendar's name. Else the agenda has no events.
     */
    public void loadEvents(android.content.Context context, boolean enabled) {
        java.util.ArrayList<AgendaEvent> found = new java.util.ArrayList<>();
        EventLabel label = null;
        if (enabled && context.checkSelfPermission(android.Manifest.permission.READ_CALENDAR)
                == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            long now = System.currentTimeMillis();
            android.net.Uri.Builder range = android.provider.CalendarContract.Instances.CONTENT_URI.buildUpon();
            android.content.ContentUris.appendId(range, now);
            android.content.ContentUris.appendId(range, now + 7 * android.text.format.DateUtils.DAY_IN_MILLIS);
            String[] columns = {android.provider.CalendarContract.Instances.EVENT_ID, android.provider.CalendarContract.Instances.TITLE,
                    android.provider.CalendarContract.Instances.BEGIN, android.provider.CalendarContract.Instances.END,
                    android.provider.CalendarContract.Instances.ALL_DAY, android.provider.CalendarContract.Instances.CALENDAR_DISPLAY_NAME};
            try (android.database.Cursor cursor = context.getContentResolver().query(range.build(), columns, null, null,
                    android.provider.CalendarContract.Instances.BEGIN)) {
                while (cursor != null && cursor.moveToNext()) {
                    if (cursor.getLong(3) < now) {
                        continue;
                    }
                    found.add(new AgendaEvent(context, cursor.getLong(0), cursor.getString(1), cursor.getLong(2),
                            cursor.getLong(3), cursor.getInt(4) == 1));
                    if (label == null) {
                        label = new EventLabel(cursor.getString(5), dralalio.launcher.R.drawable.ic_ip_act_calendar);
                    }
                }
            }
        }
        events = found;
        AgendaState state = new AgendaState(found.isEmpty() ? null : found.get(0), label, agenda.status);
        if (!state.equals(agenda)) {
            agenda = state;
            refresh();
        }
    }

    /** The battery's line as the battery receiver last gave it; null before it did. */
    public StatusInfo battery;
    /** Whether the battery line shows (SHOW_BATTERY, a pro feature). */
    public boolean batteryShown;

    /** The battery receiver's new line (null: none). */
    public void setStatus(StatusInfo status) {
        battery = status;
        updateStatus();
    }

    /** Shows or hides the battery line. */
    public void setBatteryShown(boolean shown) {
        batteryShown = shown;
        updateStatus();
    }

    /** The agenda's status line is the battery's while it shows; a change is told to the listeners. */
    private void updateStatus() {
        StatusInfo status = batteryShown ? battery : null;
        if (!java.util.Objects.equals(agenda.status, status)) {
            agenda = new AgendaState(agenda.event, agenda.label, status);
            refresh();
        }
    }

    /** Expands the agenda; on an expanded agenda it tells the observers again. */
    public void open() {
        expanded = true;
        expandedState.setValue(true);
    }

    /** The "agenda" deep link: the agenda opens as a tap on the collapsed clock item opens it. */
    public void openAgenda() {
        open();
    }
}

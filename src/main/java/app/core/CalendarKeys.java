package app.core;

/** The keys of the custom font settings' rows that are not options (CalendarFilterAction kind 2). */
public enum CalendarKeys {
    /** The row that opens the font pick (CalendarFilterTask). */
    CALENDAR_FILTER
}

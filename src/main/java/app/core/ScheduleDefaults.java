package app.core;

/** The default time of day of a schedule: its hour (24-hour clock); the minute is zero. */
public final class ScheduleDefaults {
    /** 10:00, the hour of the fixed instant the default schedule day is taken from. */
    public static final int hourOfDay = 10;

    private ScheduleDefaults() {
    }
}

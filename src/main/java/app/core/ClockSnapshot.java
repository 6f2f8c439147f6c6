package app.core;

/**
 * The clock model's state (SurveyIdHolder's) as ClockStateCollector draws it: the formatted time
 * (null for none), the time zone offset in milliseconds and the time pattern of the local time,
 * and the provider of the colour the times are tinted with.
 */
public final class ClockSnapshot {
    public final String formattedTime;
    public final int timeZoneOffset;
    public final String timeFormatPattern;
    public final ContextProvider contextProvider;

    public ClockSnapshot(String formattedTime, int timeZoneOffset, String timeFormatPattern,
            ContextProvider contextProvider) {
        this.formattedTime = formattedTime;
        this.timeZoneOffset = timeZoneOffset;
        this.timeFormatPattern = timeFormatPattern;
        this.contextProvider = contextProvider;
    }
}

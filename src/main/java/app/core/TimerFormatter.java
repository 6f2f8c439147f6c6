package app.core;

import java.util.Locale;

/** Writes a timer's time as minutes and seconds, with hours in front once there are any. */
public final class TimerFormatter {

    public String format(long millis) {
        long seconds = (millis + 999L) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60L, seconds % 60L);
    }
}

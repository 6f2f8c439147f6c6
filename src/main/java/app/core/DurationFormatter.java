/*
 * Holds a shared millisecond timestamp format and builder, and renders millisecond durations as
 * compact unit strings such as 1h5m2s. appendDuration writes into a caller's builder, splitting
 * the value into days, hours, minutes, seconds and milliseconds.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormatter {
    public static final SimpleDateFormat timestampFormat;
    public static final StringBuilder sharedBuilder;

    static {
        Locale locale = Locale.ROOT;
        timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", locale);
        // This second format is built but not kept.
        new SimpleDateFormat("MM-dd HH:mm:ss", locale);
        sharedBuilder = new StringBuilder(33);
    }

    /**
     * A session's duration in whole milliseconds, as the AppUseSession rows store it (the build
     * keeps the sessions' durations as milliseconds already, see {@link LongOps}).
     */
    public static long formatDuration(long duration) {
        return duration;
    }

    /**
     * Appends only nonzero units, largest first. 90061001 gives 1d1h1m1s1ms, 3601000 gives 1h1s,
     * -1500 gives -1s500ms, and zero alone gives 0s.
     */
    public static void appendDuration(long millis, StringBuilder sb) {
        if (millis == 0L) {
            sb.append("0s");
        } else {
            int overflowed = 0;
            int length = sb.length();
            // Grows the buffer once up front so the appends below need no repeated resizing.
            sb.ensureCapacity(length + 27);
            long remaining = millis;
            if (millis < 0L) {
                sb.append("-");
                // Negating Long.MIN_VALUE would overflow back to itself, so Long.MAX_VALUE is
                // counted in its place for days and a flag swaps in the remainder below.
                if (millis != Long.MIN_VALUE) {
                    millis = -millis;
                    remaining = millis;
                } else {
                    overflowed = 1;
                    remaining = Long.MAX_VALUE;
                }
            }

            millis = remaining;
            if (remaining >= 86400000L) {
                sb.append(remaining / 86400000L);
                sb.append("d");
                millis = remaining % 86400000L;
            }

            remaining = millis;
            // Long.MIN_VALUE has no positive counterpart; use its exact sub-day remainder
            if (1 == overflowed) {
                remaining = 25975808L;
            }

            millis = remaining;
            if (remaining >= 3600000L) {
                sb.append(remaining / 3600000L);
                sb.append("h");
                millis = remaining % 3600000L;
            }

            remaining = millis;
            if (millis >= 60000L) {
                sb.append(millis / 60000L);
                sb.append("m");
                remaining = millis % 60000L;
            }

            millis = remaining;
            if (remaining >= 1000L) {
                sb.append(remaining / 1000L);
                sb.append("s");
                millis = remaining % 1000L;
            }

            // Leftover milliseconds are written last and are dropped when zero.
            if (millis > 0L) {
                sb.append(millis);
                sb.append("ms");
            }

        }
    }
}

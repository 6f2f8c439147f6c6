package app.core;

import java.util.regex.Pattern;

/** The pattern of an ISO-8601 period (sign, years, months, weeks, days) and its number parsing. */
public final class PeriodSyntax {

    /** Group 1 the sign of the whole period, groups 2 to 5 the years, months, weeks and days. */
    public static final Pattern PATTERN = Pattern.compile(
            "([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?",
            Pattern.CASE_INSENSITIVE);

    private PeriodSyntax() {}

    /**
     * The number between start and end of text times sign; 0 when the group did not match
     * (start < 0). Overflow throws ArithmeticException, a bad number NumberFormatException.
     */
    public static int parseComponent(int start, int end, int sign, String text) {
        if (start < 0 || end < 0) {
            return 0;
        }
        int value = Integer.parseInt(text.substring(start, end));
        return Math.multiplyExact(value, sign);
    }
}

package dralalio.launcher.util;

/** Reading of ISO-8601 billing periods such as "P1M" or "P1Y2M3W4D". */
public final class PeriodParser {

    private PeriodParser() {}

    /** Thrown when a period string is not of the form P[nY][nM][nW][nD]. */
    public static class PeriodParsingException extends RuntimeException {
        public final String text;

        public PeriodParsingException(String text, Throwable cause) {
            super("Text cannot be parsed to a Period: " + text, cause);
            this.text = text;
        }
    }
}

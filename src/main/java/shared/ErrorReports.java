package shared;

/**
 * Reporting through an {@link ErrorReporter}, in the form Kotlin callers reach it.
 */
public final class ErrorReports {
    private ErrorReports() {
    }

    public static void report(ErrorReporter reporter, Throwable error) {
        reporter.report(error);
    }
}

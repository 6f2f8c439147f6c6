package app.core;

/** Logging helpers of the action lambdas. */
public final class UtilsKt {

    private UtilsKt() {
    }

    /** Hands a caught failure to the app's error reporting ({@link ErrorReporter#logThrowable}). */
    public static void logThrowable(Throwable throwable) {
        ErrorReporter.logThrowable(throwable);
    }
}

package app.core;

/** Shortens a crash's stack trace before it is reported. */
public interface StackTrimmer {

    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}

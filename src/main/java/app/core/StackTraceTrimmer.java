package app.core;

/** Shortens a stack trace, for example by dropping repeated cycles of frames. */
public interface StackTraceTrimmer {
    StackTraceElement[] collapseStackTrace(StackTraceElement[] full);
}

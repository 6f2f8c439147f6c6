package app.core;

/** Ends the app's process when asked to. */
public interface ExitHandler {
    boolean haltProcess(ExitRequest request);
}

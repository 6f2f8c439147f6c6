package app.core;

/** A request to end the app's process, as an ExitHandler receives it. */
public final class ExitRequest {
}

package app.core;

/** Passed along with a shortcut launch to whoever started it. */
public interface LaunchCallback {
}

package app.core;

/** Which button closed a dialog. */
public enum EventItem {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}

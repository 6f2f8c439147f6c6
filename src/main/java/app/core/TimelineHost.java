package app.core;

/**
 * Marks the source that a range window covers.
 */
public interface TimelineHost {
}

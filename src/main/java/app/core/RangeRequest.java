package app.core;

/**
 * Marks a request for the source of a range window.
 */
public interface RangeRequest {
}

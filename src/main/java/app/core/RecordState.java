package app.core;

/**
 * The state a RequestRecord is in.
 */
public interface RecordState {
}

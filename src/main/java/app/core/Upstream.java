package app.core;

/**
 * The source a SourceWrapper holds.
 */
public interface Upstream {
}

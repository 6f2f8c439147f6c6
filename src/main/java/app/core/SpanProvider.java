package app.core;

/**
 * A list holder that tells whether it spans the full width of its row.
 */
public interface SpanProvider {
    boolean isFullSpan();
}

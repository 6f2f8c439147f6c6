package app.core;

/**
 * What an image source may tell about where its bytes come from; the session-backed holders of
 * this package tell nothing (null).
 */
public interface SourceMetadata {
}

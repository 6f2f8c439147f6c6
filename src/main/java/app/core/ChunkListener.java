package app.core;

/**
 * Listener set on a ChunkReader.
 */
public interface ChunkListener {
}

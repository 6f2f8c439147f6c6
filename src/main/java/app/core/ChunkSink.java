package app.core;

/**
 * Receives the chunks a ChunkReader reads.
 */
public interface ChunkSink {
}

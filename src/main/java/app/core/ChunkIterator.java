package app.core;

/**
 * Walks the media chunks that lie ahead in one track, handed to a track selection when it updates
 * its choice.
 */
public interface ChunkIterator {
}

/*
 * Pairs an event source with a fixed start and end offset, plus a mutable current position.
 */
package app.core;

public final class ByteRange {
    public final long end;
    /**
     * This is the only non-final field, so callers can advance it while the bounds stay fixed.
     */
    public long position;
    public final PlayerEvents source;
    public final long start;

    public ByteRange(PlayerEvents playerEvents, long start, long end) {
        this.source = playerEvents;
        this.start = start;
        this.end = end;
    }
}

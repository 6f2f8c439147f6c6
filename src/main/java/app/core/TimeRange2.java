package app.core;

import java.util.List;

public final class TimeRange2 {
    
    
    public final long start;
    
    public final long duration;
    
    public final ItemList items;
    
    /** Sum of start and duration, or the unset marker if either of them is unset. */
    public final long end;
    
    public TimeRange2(long start, long duration, List states) {
        // Items are kept as an ItemList built from the given states.
        items = ItemList.copyOf(states);
        this.start = start;
        this.duration = duration;
        // Long.MIN_VALUE + 1 is the unset marker; it carries over so that unset plus a duration is
        // never a real time. Other sums can still overflow.
        this.end = (start == -9223372036854775807L || duration == -9223372036854775807L) ? -9223372036854775807L : (start + duration);
    }
}

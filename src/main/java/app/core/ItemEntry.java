package app.core;

/**
 * One collected entry: the source it reads and the step it was built with.
 */
public final class ItemEntry {
    public final TimeRangeSource source;
    public final int step;

    public ItemEntry(TimeRangeSource source, int step) {
        this.source = source;
        this.step = step;
    }
}

package app.core;

/** A group of size options: items[0] to items[count - 1]. */
public final class SpecArray {
    public final int count;
    public final SizeOption[] items;

    public SpecArray(SizeOption... items) {
        this.items = items;
        this.count = items.length;
    }
}

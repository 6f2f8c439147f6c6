package app.core;

/** One size on offer; -1 (or 0) for a side that is not known. */
public final class SizeOption {
    public final int width;
    public final int height;

    public SizeOption(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

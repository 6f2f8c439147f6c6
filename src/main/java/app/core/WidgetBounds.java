package app.core;

/** A widget's height and the heights it may take, in pixels (see {@link WidgetSizeInfo}). */
public final class WidgetBounds {
    public final int size;
    public final SubSequenceRange range;

    public WidgetBounds(int size, SubSequenceRange range) {
        this.size = size;
        this.range = range;
    }
}

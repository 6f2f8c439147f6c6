package app.core;

/** A widget's size on the page, in pixels: its height, its least width and the heights it may take. */
public final class WidgetSizeInfo {
    public final int height;
    public final int minWidth;
    public final SubSequenceRange heightRange;

    public WidgetSizeInfo(int height, int minWidth, SubSequenceRange heightRange) {
        this.height = height;
        this.minWidth = minWidth;
        this.heightRange = heightRange;
    }
}

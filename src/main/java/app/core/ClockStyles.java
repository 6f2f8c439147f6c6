package app.core;

/**
 * The clock's styles, stored as CLOCK_STYLE: the large clock, or the small one (the size the tile
 * takes where it is narrow). Their names are R.array.clock_style_names, in this order.
 */
public final class ClockStyles {
    public static final int DEFAULT_STYLE = 0;
    public static final int SMALL_STYLE = 1;

    private ClockStyles() {
    }
}

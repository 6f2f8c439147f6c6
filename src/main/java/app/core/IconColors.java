package app.core;

/**
 * Colours of a generated icon: the glyph colour, the backdrop behind the glyph, and the base fill
 * of the icon shape. {@code color} is the glyph colour.
 */
public class IconColors {
    public final int foreground;
    public final int background;
    public final int base;
    public final int color;

    /** A glyph colour on one fill colour (backdrop and base alike). */
    public IconColors(int foreground, int base) {
        this(foreground, base, base);
    }

    public IconColors(int foreground, int background, int base) {
        this.foreground = foreground;
        this.background = background;
        this.base = base;
        this.color = foreground;
    }
}

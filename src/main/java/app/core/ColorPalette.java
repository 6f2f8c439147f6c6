package app.core;

/**
 * The colours generated Anycons icons are drawn in: dark glyphs on white (LIGHT), light glyphs on
 * dark grey (DARK), or glyphs in the theme colour on white (DYNAMIC).
 */
public enum ColorPalette {
    LIGHT,
    DARK,
    DYNAMIC
}

package app.core

/** A glyph colour on one fill colour. */
class ColorPair(foreground: Int, base: Int) : IconColors(foreground, base)

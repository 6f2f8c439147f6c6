package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth

/**
 * How generated icons are drawn: the stroke width of their glyphs, where their colours come from
 * and, for the marble icons, the palette they are drawn in.
 */
class IconStyle(
    @JvmField val theme: AnyconsStrokeWidth,
    @JvmField val colorSource: ColorSource,
    @JvmField val colorPalette: ColorPalette = ColorPalette.DYNAMIC
)

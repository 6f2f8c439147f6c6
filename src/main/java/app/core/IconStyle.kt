package app.core

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth

/** How generated icons are drawn: the stroke width of their glyphs and where their colours come from. */
class IconStyle(@JvmField val theme: AnyconsStrokeWidth, @JvmField val colorSource: ColorSource)

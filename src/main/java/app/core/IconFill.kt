package app.core

/** How the shape behind a generated icon is filled: a style (0 is a solid colour) and its colour. */
class IconFill(@JvmField val style: Int, @JvmField val color: Int)

package app.core

/** One drawn entry of a list of icons: what the icon pack drew for it. */
class DrawableEntry(@JvmField val path: Any?)

package app.core

/** One entry of a list of icons to draw, as its source names it ([id]). */
class DrawableItem(@JvmField val id: Any?)

package app.core

/** What the icon pack is asked to draw: the icons of [selection] under the pack's [config]. */
class IconPackDrawRequest(@JvmField val selection: SelectionHolder, @JvmField val config: Any?)

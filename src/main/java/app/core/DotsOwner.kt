package app.core

/** What applies the Dots icon pack: it reaches the icon pack through [paletteHost]. */
interface DotsOwner {
    val paletteHost: PaletteHost
}

package app.core

/** Puts items on the places a [PlacementFinder] found (NougatShortcutManager's item placer). */
interface ItemPlacer

package app.core

/** Finds the free places for a new item (NougatShortcutManager's placement finder). */
interface PlacementFinder

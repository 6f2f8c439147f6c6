package app.core

/** NougatShortcutManager's item placer: the HelpLinks that the dependency module hands it (ProviderFactory2 mode 11). */
typealias ItemPlacer = HelpLinks

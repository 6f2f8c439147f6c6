package app.core

/** NougatShortcutManager's placement finder: the FeatureFlags that the dependency module hands it (ProviderFactory2 mode 11). */
typealias PlacementFinder = FeatureFlags

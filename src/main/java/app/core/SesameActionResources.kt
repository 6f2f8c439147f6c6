package app.core

/** NougatShortcutManager's sesame action resources: the ShortcutStore that the dependency module hands it (ProviderFactory2 mode 11). */
typealias SesameActionResources = ShortcutStore

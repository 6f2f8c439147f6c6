package app.core

/** NougatShortcutManager's layout manager: the ConfigStore that the dependency module hands it (ProviderFactory2 mode 11). */
typealias LayoutManager = ConfigStore

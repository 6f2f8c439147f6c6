package app.core

/** NougatShortcutManager's folder manager: the SearchStore that the dependency module hands it (ProviderFactory2 mode 11). */
typealias FolderManager = SearchStore

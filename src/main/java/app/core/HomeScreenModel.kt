package app.core

/** NougatShortcutManager's home screen model: the LocationStore that the dependency module hands it (ProviderFactory2 mode 11). */
typealias HomeScreenModel = LocationStore

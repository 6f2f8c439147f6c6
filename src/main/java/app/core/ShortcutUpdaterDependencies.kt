package app.core

/** NougatShortcutManager's shortcut updater dependencies: the AppComponents that the dependency module hands it (ProviderFactory2 mode 11). */
typealias ShortcutUpdaterDependencies = AppComponents

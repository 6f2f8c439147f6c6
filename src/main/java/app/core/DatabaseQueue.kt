package app.core

/** NougatShortcutManager's database queue: the StateHolder that the dependency module hands it (ProviderFactory2 mode 11). */
typealias DatabaseQueue = StateHolder

package app.core

/** NougatShortcutManager's activity provider: the ActivityHost that the dependency module hands it (ProviderFactory2 mode 11). */
typealias ActivityProvider = ActivityHost

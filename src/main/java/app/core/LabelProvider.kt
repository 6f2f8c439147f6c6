package app.core

/** NougatShortcutManager's label provider: the Analytics that the dependency module hands it (ProviderFactory2 mode 11). */
typealias LabelProvider = Analytics

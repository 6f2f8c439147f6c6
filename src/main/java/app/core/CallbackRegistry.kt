package app.core

/** NougatShortcutManager's callback registry: the UpdateStore that the dependency module hands it (ProviderFactory2 mode 11). */
typealias CallbackRegistry = UpdateStore

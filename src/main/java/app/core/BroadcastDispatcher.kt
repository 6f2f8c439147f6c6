package app.core

/** NougatShortcutManager's broadcast dispatcher: the StopwatchStore that the dependency module hands it (ProviderFactory2 mode 11). */
typealias BroadcastDispatcher = StopwatchStore

package app.core

/** NougatShortcutManager's sesame helper: the NotificationStore that the dependency module hands it (ProviderFactory2 mode 11). */
typealias SesameHelper = NotificationStore

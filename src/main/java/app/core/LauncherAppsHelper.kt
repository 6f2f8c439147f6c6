package app.core

/** NougatShortcutManager's launcher apps helper: the CalendarStore that the dependency module hands it (ProviderFactory2 mode 11). */
typealias LauncherAppsHelper = CalendarStore

package app.core

/** NougatShortcutManager's launcher user manager: the ProfileManager that the dependency module hands it (ProviderFactory2 mode 11). */
typealias LauncherUserManager = ProfileManager

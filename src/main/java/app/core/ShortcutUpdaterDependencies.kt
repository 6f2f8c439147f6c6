package app.core

import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope

/** What NougatShortcutManager hands each [NougatShortcutUpdater] it starts. */
class ShortcutUpdaterDependencies(
        val database: Database,
        val scope: CoroutineScope,
        val shortcutStore: ShortcutStore,
        val launcherAppsHelper: LauncherAppsHelper,
        val userManager: LauncherUserManager,
        val databaseQueue: DatabaseQueue)

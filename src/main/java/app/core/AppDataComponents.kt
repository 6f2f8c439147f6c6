package app.core

import dralalio.launcher.savesystem.Database

/**
 * The app data the apps' sync ([AppSyncJob]) works on: the database and the stores of the apps
 * (their App rows), of their icons, of the folders (the Feed table's feeds), of the widgets and of
 * the shortcuts (their tables' access).
 */
class AppDataComponents(
    val database: Database,
    val appRepository: AppRowsSync,
    val iconRepository: IconRefresher,
    val folderRepository: FeedStore,
) {
    val widgetRepository: DaoHandle = database.widgetDao()
    val shortcutRepository: DaoHandle = database.shortcutDao()
}

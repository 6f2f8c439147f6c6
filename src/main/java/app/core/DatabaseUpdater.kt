/*
 * Refreshes the launcher's stored state. Either constructor fills the untyped fields, and refresh
 * casts each back to the concrete type the second constructor stores. Refresh first prepares the
 * sync service, sets a default icon style and records the update time. It then queues an update
 * task keyed by the sync checksum. Depending on mode, it rescans and saves entries and restores on
 * the main thread.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$Material$Shade` as Shade
import dralalio.launcher.icon.icon_pack.anycons.`AnyconsConfig$Material$Thickness` as Thickness
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Fields are typed Any because both constructors store unrelated objects in them.
 */
class DatabaseUpdater {

    val mode: Any
    val source: Any
    val database: Any
    val holder: Any?
    var itemCount: Int = 0

    val isRunning: Any
    val dispatcher: Any
    val worker: Any
    var extra: Any? = null
    val callback: Any
    val preferences: Any

    constructor(context: Context, name: String, source: UpdateSource) {
        mode = name
        this.source = source
        database = context.applicationContext
        holder = source.owner.holder
        isRunning = AtomicBoolean(true)
        dispatcher = DispatcherSet.create(0, 0, 1)
        worker = Worker(this, source.mode)
        callback = InvalidationCallback(this)
        preferences = PrefsHolder(0, this)
    }

    constructor(
        mode: RefreshMode,
        source: EntryStore,
        database: Database,
        holder: StateHolder,
        runner: TaskRunner,
        extra: UpdateExtras,
        syncService: SyncService,
        iconController: IconPackController,
        scanner: AppScanner,
        preferences: SharedPreferences
    ) {
        this.mode = mode
        this.source = source
        this.database = database
        this.holder = holder
        this.isRunning = runner
        this.extra = extra
        this.dispatcher = syncService
        this.worker = iconController
        this.callback = scanner
        this.preferences = preferences
    }

    suspend fun refresh(): Any {
        val syncService = dispatcher as DefaultSyncService
        syncService.prepare()
        val iconPackManager = worker as IconPackManager
        // The icon style is forced to vivid shade and bold thickness before any rescanning.
        iconPackManager.options = IconPackOptions(MaterialStyle(Shade.VIVID, Thickness.BOLD), iconPackManager.context)
        (preferences as SharedPreferences).edit {
            // The stamp is written before the work below, so it records when a refresh began, not
            // when it finished.
            putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", System.currentTimeMillis())
        }
        // A null checksum becomes an empty string, so UpdateTask and RestoreBlock always receive a
        // non-null value.
        var checksum = syncService.currentChecksum()
        if (checksum == null) {
            checksum = ""
        }
        (isRunning as DefaultTaskRunner).run(3, UpdateTask(this, 9, checksum))
        // Entries are only rebuilt and stored when restoring with autocorrection.
        val entries: Map<*, *>
        if (this.mode != RefreshMode.IA_AUTOCORRECT_AND_RESTORE) {
            entries = emptyMap<Any?, Any?>()
        } else {
            val scanner = callback as DefaultAppScanner
            // Scanning runs on the Default dispatcher, off the caller's thread. The result is then
            // resolved into a map keyed per entry.
            val found = withContext(Dispatchers.Default, LoadEntriesBlock(scanner, true, null))
            entries = scanner.resolveEntries(found)
            (source as DefaultEntryStore).saveAll(entries.map { Pair(it.key, it.value) }, true)
            itemCount += entries.size
        }
        // Every mode except ONLY_REFRESH restores, including IA_AUTOCORRECT_AND_RESTORE after its
        // save.
        if (this.mode != RefreshMode.ONLY_REFRESH) {
            withContext(Dispatchers.Main, RestoreBlock(this, checksum, null))
        }
        // Other modes return the unchanged itemCount with an empty map.
        return ItemCountResult(itemCount, entries)
    }
}

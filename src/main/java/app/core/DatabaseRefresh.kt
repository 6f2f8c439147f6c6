package app.core

import android.content.Context
import android.content.pm.LauncherActivityInfo
import android.os.Process
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * How far a [DatabaseUpdater.refresh] goes. Every refresh brings the App rows in line with the
 * installed apps (the sync service); with the icon assistant's automatic restore on, every app's row
 * is also written again from the package manager (its label, section and version corrected, its
 * custom icon kept) and the shown apps are restored from the rows.
 */
enum class RefreshMode {
    ONLY_REFRESH,
    IA_AUTOCORRECT_AND_RESTORE;

    companion object {
        /** The icon assistant's automatic restore ("Restores your icons automatically when apps update"). */
        const val KEY_AUTO_RESTORE = "dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED"

        /** The mode the settings ask for. */
        @JvmStatic
        fun of(preferences: android.content.SharedPreferences): RefreshMode =
            if (preferences.getBoolean(KEY_AUTO_RESTORE, false)) IA_AUTOCORRECT_AND_RESTORE else ONLY_REFRESH
    }
}

/** Where the App rows that a refresh resolves are written. */
interface EntryStore {
    fun saveAll(entries: List<Pair<Any?, Any?>>, replace: Boolean)
}

/** The App rows, written through the database's DAO ([CacheManager]). */
class DefaultEntryStore(private val database: Database) : EntryStore {

    /** Writes each row (an [AppInfo2]); a row whose id is stored already is only written when [replace]. */
    override fun saveAll(entries: List<Pair<Any?, Any?>>, replace: Boolean) {
        val cache = CacheManager(database.requestContext.api)
        val stored = cache.snapshots.map { it.id }.toSet()
        for ((_, row) in entries) {
            row as AppInfo2
            if (replace || row.id !in stored) {
                cache.upsert(row)
            }
        }
    }
}

/** Finds the apps installed and the App rows they make. */
interface AppScanner {
    fun loadEntries(allProfiles: Boolean): List<LauncherActivityInfo>
    fun resolveEntries(found: List<LauncherActivityInfo>): Map<ComponentKey, AppInfo2>
}

/** Scans the launcher activities the system lists (LauncherApps) against the stored App rows. */
class DefaultAppScanner(
    private val context: Context,
    private val database: Database,
    private val apps: LauncherAppsHelperImpl,
    private val profiles: ProfileManager
) : AppScanner {

    /** The launcher activities of every profile, or of the device's own user only. */
    override fun loadEntries(allProfiles: Boolean): List<LauncherActivityInfo> =
        if (allProfiles) apps.activityList else apps.launcherApps.getActivityList(null, Process.myUserHandle())

    /**
     * The App row of each activity found, by its key: made again from the package manager, keeping
     * the stored row's id and what the launcher set itself; an app not stored yet gets the next id.
     */
    override fun resolveEntries(found: List<LauncherActivityInfo>): Map<ComponentKey, AppInfo2> {
        val stored = CacheManager(database.requestContext.api).snapshots
        val rows = stored.associateBy { ComponentKey(android.content.ComponentName(it.packageName, it.className), it.user) }
        var nextId = (stored.maxOfOrNull { it.id } ?: 0) + 1
        val now = System.currentTimeMillis()
        val entries = LinkedHashMap<ComponentKey, AppInfo2>()
        for (activity in found) {
            val key = ComponentKey(activity.componentName, profiles.getSerialNumber(activity.user))
            val row = rows[key]
            entries[key] = appRow(context, activity, key, row, row?.id ?: nextId++, now)
        }
        return entries
    }
}

/** Loads the installed apps through [scanner] (run on a background dispatcher). */
class LoadEntriesBlock(
    private val scanner: AppScanner,
    private val allProfiles: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> List<LauncherActivityInfo> {
    override suspend fun invoke(scope: CoroutineScope): List<LauncherActivityInfo> = scanner.loadEntries(allProfiles)
}

/** Keeps the stored apps in line with the installed ones. */
interface SyncService {
    suspend fun prepare()
    fun currentChecksum(): String?
}

/**
 * The App rows' sync ([AppRowsSync]: the rows written from the launcher activities installed, then
 * the item model loaded from them), and the checksum of the apps the model holds.
 */
class DefaultSyncService(private val sync: AppRowsSync, private val model: LauncherModel2) : SyncService {

    override suspend fun prepare() = coroutineScope { sync.sync(this) }

    /** A checksum of the model's apps (each key and last update), or null while it holds none. */
    override fun currentChecksum(): String? {
        val apps = model.getSortedItems().filterIsInstance<AppVoteItem>()
        if (apps.isEmpty()) {
            return null
        }
        val crc = java.util.zip.CRC32()
        for (app in apps) {
            crc.update((app.key.toString() + ":" + app.record.lastUpdatedDate + ";").toByteArray())
        }
        return java.lang.Long.toHexString(crc.value)
    }
}

/** The icon pack options that the icon assistant draws with. */
interface IconPackController

/** Holds the icon assistant's options: the style it draws icons in. */
class IconPackManager(@JvmField val context: Context) : IconPackController {
    @JvmField var options: IconPackOptions? = null
}

/** An icon style (a [SelectionHolder]) and its entry as the icon pack list shows it. */
class IconPackOptions(@JvmField val selection: SelectionHolder, context: Context) {
    @JvmField val item: IconPackItem = IconPackItem.create(selection, context)
}

/** Runs the update tasks of a refresh. */
interface TaskRunner {
    fun run(mask: Int, task: suspend (CoroutineScope) -> Unit): Job
}

/** Launches each task in [scope] (mask: launch's default-argument mask, as [Coroutines.launch] takes it). */
class DefaultTaskRunner(private val scope: CoroutineScope) : TaskRunner {
    @Suppress("UNCHECKED_CAST")
    override fun run(mask: Int, task: suspend (CoroutineScope) -> Unit): Job =
        Coroutines.launch(scope, null, task as Function2<Any?, Any?, Any?>, mask)
}

/** What a refresh was asked for by (the start, a package change), written to the log. */
class UpdateExtras(@JvmField val reason: String)

/**
 * A refresh's update task; kind 9 hands the apps' checksum to the updater's state holder, whose
 * observers hear of it when it changed, and writes it to the log with the refresh's reason.
 */
class UpdateTask(private val updater: DatabaseUpdater, private val kind: Int, private val checksum: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            9 -> {
                val holder = updater.holder as StateHolder
                if (holder.value != checksum) {
                    holder.update(checksum)
                }
                DebugLog.log("DatabaseUpdater: " + (updater.extra as UpdateExtras).reason + ", apps " + checksum)
            }
            else -> throw IllegalArgumentException("UpdateTask kind $kind")
        }
    }
}

/**
 * The restore step of a refresh (on the main thread): the item model is loaded again from the App
 * rows written, and when the apps' checksum moved from [checksum] the icons are drawn again and the
 * app drawer loads its rows again.
 */
class RestoreBlock(
    private val updater: DatabaseUpdater,
    private val checksum: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sync = updater.dispatcher as DefaultSyncService
        withContext(Dispatchers.IO) { sync.prepare() }
        if (sync.currentChecksum().orEmpty() != checksum) {
            IconPackIcons.forgetIcons()
            GlobalContext.get().get<ScreenNavigator>().changeListener?.refreshItems()
        }
    }
}

/** What a refresh did: the rows it wrote so far on its updater ([count]) and those of this refresh. */
class ItemCountResult(@JvmField val count: Int, @JvmField val entries: Map<*, *>)

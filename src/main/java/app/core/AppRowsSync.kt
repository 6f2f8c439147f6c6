package app.core

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import androidx.core.content.edit
import androidx.core.content.pm.PackageInfoCompat
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Brings the App table in line with the launcher activities installed ([CheckAppsChangedTask]'s
 * findings): new and changed apps are written, apps gone are marked uninstalled (flag 0x200) and
 * rows marked long enough ago are deleted; then the item model ([LauncherModel2]) is loaded from
 * the App rows and the shortcuts listed beside them.
 */
class AppRowsSync(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val database: Database,
    private val apps: LauncherAppsHelperImpl,
    private val profiles: ProfileManager,
    private val model: LauncherModel2
) {

    /** One sync at a time: a second (a package broadcast during the first) waits for it. */
    private val running = Mutex()

    suspend fun sync(scope: CoroutineScope) = running.withLock {
        val connection = database.requestContext.api
        val cache = CacheManager(connection)
        val changes = CheckAppsChangedTask(LauncherModel(context, prefs, cache, apps, profiles)).run(scope)
        val rows = cache.snapshots.associateBy { ComponentKey(ComponentName(it.packageName, it.className), it.user) }
        val now = System.currentTimeMillis()
        var nextId = ((ShortcutQueries.query(connection, true, false, SwitchFunction(18)) as Int?) ?: 0) + 1
        for (activity in apps.activityList) {
            val key = ComponentKey(activity.componentName, profiles.getSerialNumber(activity.user))
            if (key !in changes.upsert) continue
            val stored = rows[key]
            val row = appRow(context, activity, key, stored, stored?.id ?: nextId++, now)
            cache.upsert(row)
        }
        for (key in changes.disable + changes.hide) {
            val row = rows[key] ?: continue
            cache.setFlags(row.id, row.flags and 0x100.inv() or 0x200, now)
        }
        for (key in changes.remove) {
            rows[key]?.let { cache.delete(it.id) }
        }
        prefs.edit { putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", now) }
        @Suppress("UNCHECKED_CAST")
        val stored = ShortcutQueries.query(connection, true, false, SwitchFunction(20)) as Array<AppInfo3>
        // The shortcuts listed beside the apps (flag 2), and the Widget rows.
        @Suppress("UNCHECKED_CAST")
        val shortcuts = ShortcutQueries.query(connection, true, false, SwitchTask2(21)) as List<ShortcutEntity>
        val gone = changes.disable + changes.remove
        val deleted = synchronized(model) { model.getAllItemsById().values.filterIsInstance<AppVoteItem>().filter { appKey(it) in gone } }
        synchronized(model) {
            model.loadFromSnapshot(DatabaseResult(stored.maxOfOrNull { it.id } ?: 0, stored.toList(), shortcuts,
                WidgetRecord.readAll(database.openHelper.readableDatabase)))
            model.invalidateSortedCache()
        }
        // The app state's package listeners (the themed icon controller) hear of the apps changed
        // and of those gone, posted to the main thread (the sync doesn't wait for them).
        val changed = synchronized(model) { model.getAllItemsById().values.filterIsInstance<AppVoteItem>().filter { appKey(it) in changes.upsert } }
        if (changed.isNotEmpty() || deleted.isNotEmpty()) {
            val monitor = org.koin.core.context.GlobalContext.get().get<AppContext>() as AppContextImpl
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                for (listener in monitor.packageListeners.toList()) {
                    listener.onPackagesUpdated(emptySet<Any>(), changed.toSet(), deleted.toSet())
                }
            }
        }
    }

    private fun appKey(item: AppVoteItem) =
        ComponentKey(ComponentName(item.record.packageName, item.record.className), item.record.user)
}

/**
 * The App row of a launcher activity under [key], from the package manager: its label, the drawer's
 * section, version and dates; what the launcher set itself (usage, categories, custom icon, order,
 * colour, first added, flags but the uninstalled one) is taken from the [stored] row, if any.
 */
fun appRow(context: Context, activity: LauncherActivityInfo, key: ComponentKey, stored: AppInfo2?, id: Int, now: Long): AppInfo2 {
    val pkg = PackageUtils.findPackage(context.packageManager, key.componentName.packageName)
    val label = activity.label?.toString() ?: key.componentName.packageName
    val row = AppInfo2(id, key.componentName.packageName, key.componentName.className,
        key.userSerial, (stored?.flags ?: 0) and 0x200.inv(), pkg?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L,
        pkg?.firstInstallTime ?: now, stored?.addedToDbDate ?: now, pkg?.lastUpdateTime ?: now,
        stored?.usage ?: 0, stored?.categories ?: 0L, stored?.customIconId, stored?.icon ?: ByteArray(0))
    row.label = label
    row.normalizedLabel = NormalizedLabel(label.lowercase())
    // The drawer's section: the label's first letter, '#' for any other first character.
    row.sectionLabel = label.firstOrNull()?.takeIf { it.isLetter() }?.uppercase() ?: "#"
    row.storeCat = stored?.storeCat ?: 0
    row.rank = stored?.rank ?: 0
    row.iconColor = stored?.iconColor ?: 0
    return row
}

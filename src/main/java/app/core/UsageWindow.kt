package app.core

import android.os.Process
import androidx.sqlite.db.SupportSQLiteDatabase

// What UsageWindowLoader reads from the item model and the database: the launches from the
// launcher (the Oc table), the app uses and sessions the app keeps (AppUseSession, AppUseId), and
// what it makes of them.

/** Where a sample of the usage timeline comes from: a launch from the launcher, or an app use. */
enum class EntryKind { FOREGROUND, BACKGROUND }

/** An item's use in the window: its samples of each kind and the time credited to it. */
class Stats {
    @JvmField var foreground = 0
    @JvmField var background = 0
    @JvmField var total = 0L
}

/** An item with its use in the window. */
class UsageStat(@JvmField val item: BaseIconLoader, @JvmField val stats: Stats)

/** A package that the app's use rows name; resolved for a user, it is that user's app of the package. */
class AppUsePackage(@JvmField val packageName: String) {
    fun resolve(userId: Int): ItemKey = PackageKey(packageName, userId)
}

/** The key of a user's app of a package. */
data class PackageKey(val packageName: String, val userId: Int) : ItemKey

/** When an app use began. */
class AppUseTime(@JvmField val timestamp: Long)

/** An app use (an AppUseSession row): its package and when it began. */
class AppUseRecord(@JvmField val source: AppUsePackage, @JvmField val itemInfo: AppUseTime)

/** A session of use (an AppUseSession row): when it began and how long it lasted. */
class UsageSession(@JvmField val start: Long, @JvmField val duration: Long)

/** Kind 0: the app uses that began from [start] to [end], the oldest first. */
class UsageQuery(private val start: Long, private val end: Long, @JvmField val dao: DaoHandle, private val kind: Int) :
        (SupportSQLiteDatabase) -> List<AppUseRecord> {
    override fun invoke(db: SupportSQLiteDatabase): List<AppUseRecord> {
        require(kind == 0) { "kind $kind" }
        return db.query("SELECT s.start_time, i.package_name FROM AppUseSession s JOIN AppUseId i ON i.internal_id = s.app_id" +
                " WHERE s.start_time >= ? AND s.start_time <= ? ORDER BY s.start_time", arrayOf<Any>(start, end)).use { c ->
            generateSequence { if (c.moveToNext()) AppUseRecord(AppUsePackage(c.getString(1)), AppUseTime(c.getLong(0))) else null }.toList()
        }
    }
}

/** Kind 1: the sessions of use that overlap [start] to [end], the oldest first. */
class RangeQuery(private val kind: Int, private val start: Long, private val end: Long) : (SupportSQLiteDatabase) -> List<UsageSession> {
    override fun invoke(db: SupportSQLiteDatabase): List<UsageSession> {
        require(kind == 1) { "kind $kind" }
        return db.query("SELECT start_time, duration FROM AppUseSession WHERE start_time + duration >= ? AND start_time <= ?" +
                " ORDER BY start_time", arrayOf<Any>(start, end)).use { c ->
            generateSequence { if (c.moveToNext()) UsageSession(c.getLong(0), c.getLong(1)) else null }.toList()
        }
    }
}

/** Makes a table group's database access. */
fun interface DaoFactory {
    fun create(): DaoHandle
}

/** The items left out of the usage window: the hidden ones. */
class UsageExclusions(private val model: LauncherModel2) {
    val items: Lazy<List<ItemKey>> get() = lazyOf(model.getAllItemsById().values.filterIsInstance<BaseIconLoader>().filter { it.isHidden() }.map { it.itemKey })
}

/** The launches from the launcher (the Oc table) from start to end, the newest first. */
fun UsageDao.getUsageEvents(start: Long, end: Long): List<UsageEntry> =
        (QueryRunner.run(db, true, false, TimeRangeQuery(8, start, end)) as Array<*>).filterIsInstance<UsageEntry>()

/** The key of a launch: the item launched. */
val UsageEntry.key: IconSize get() = component

/** The time of a launch. */
val UsageEntry.time: Long get() = timestamp

/** The launches, as the usage window reads them. */
val LauncherModel2.statsManager: UsageDao get() = database.dao

/** The app uses' access, as the usage window reads them. */
val LauncherModel2.resolver: UsageDao get() = database.dao

/** Makes the access of the sessions of use. */
val LauncherModel2.intentLauncher: DaoFactory get() = DaoFactory { database.dao }

/** The model's items by key. */
class ItemIndex(private val model: LauncherModel2) {
    @Suppress("UNCHECKED_CAST")
    fun getAllItemsById(): Map<Any?, BaseIconLoader> = model.getAllItemsById() as Map<Any?, BaseIconLoader>
}

/** The items by key. */
val LauncherModel2.repository: ItemIndex get() = ItemIndex(this)

/** The items left out of the usage window. */
val LauncherModel2.exclusions: UsageExclusions get() = UsageExclusions(this)

/** The serial number of the user the launcher runs as. */
val LauncherModel2.userId: Int get() = callbacks.getSerialNumber(Process.myUserHandle()).toInt()

/** The item [key] names: a launched item, or the user's app of a package; null when there is none. */
fun LauncherModel2.findItem(key: ItemKey): BaseIconLoader? = when (key) {
    is IconSize -> resolveItem(key, true)
    is PackageKey -> getAllItemsById().values.filterIsInstance<AppVoteItem>()
            .firstOrNull { it.key.componentName.packageName == key.packageName && it.userId == key.userId }
    else -> null
}

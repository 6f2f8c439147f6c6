package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.net.Uri
import android.os.Process
import android.os.UserHandle
import android.os.UserManager
import androidx.sqlite.db.SupportSQLiteDatabase
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.shortcut.NougatShortcutOpException
import dralalio.launcher.shortcut.ShortcutCreationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction
import java.util.Locale

/**
 * The shortcuts of the launcher: their items are rows of the Shortcut table of [database]; those
 * of type 0 are also pinned with the system's LauncherApps.
 */
class ShortcutStoreImpl(private val context: Context, private val database: Database) : ShortcutStore {
    companion object {
        /** Shortcut types (the type column): a system shortcut, then the launcher's own kinds. */
        const val TYPE_NOUGAT = 0
        const val TYPE_LEGACY = 1
        const val TYPE_SESAME = 2
        const val TYPE_URI = 3
        const val TYPE_DEFAULT = 4

        /** Flag bits of the flags column. Pinned rows sort first (see ShortcutQuery). */
        const val FLAG_PINNED = 4
        const val FLAG_IN_USE = 8

        /** The item type of a shortcut in the Feed table. */
        const val ITEM_TYPE_SHORTCUT = 2

        /** The shortcut id of the default shortcut. */
        private const val DEFAULT_SHORTCUT_ID = "default"
    }

    private val userManager: UserManager = context.getSystemService(UserManager::class.java)

    override val icons: Map<String, Int> = mapOf(
            "sms" to R.drawable.ic_ip_act_sms,
            "email" to R.drawable.ic_ip_act_mail,
            "call" to R.drawable.ic_ip_act_call)

    override val labels: Map<String, Int> = mapOf(
            "sms" to R.string.sesame_action_sms,
            "email" to R.string.sesame_action_email,
            "call" to R.string.sesame_action_call)

    /** The default shortcut opens this app; there is none when the app has no launch activity. */
    override fun getOrCreateDefaultShortcut(): Pair<ShortcutItemInfo?, Boolean> {
        val packageName = context.packageName
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                ?: return Pair(null, false)
        return getOrCreate(TYPE_DEFAULT, packageName, launchIntent.component?.className,
                Process.myUserHandle(), DEFAULT_SHORTCUT_ID, launchIntent.toUri(0), appLabel(packageName))
    }

    /** A Sesame shortcut with an action is stored apart from the one without (id "shortcut/category"). */
    override fun getOrCreateSesameShortcut(shortcut: SesameShortcut, action: ShortcutAction?): ShortcutItemInfo {
        val shortcutId = if (action == null) shortcut.id else shortcut.id + "/" + action.category
        val className = shortcut.componentName?.let { android.content.ComponentName.unflattenFromString(it)?.className }
        return getOrCreate(TYPE_SESAME, shortcut.packageName, className, Process.myUserHandle(), shortcutId,
                "", appLabel(shortcut.packageName), action?.category ?: "").first
    }

    override fun getOrCreateNougatShortcut(shortcut: NougatShortcut): ShortcutItemInfo =
            getOrCreateNougat(shortcut.shortcutInfo)

    override fun getOrCreateUriShortcut(packageName: String, uri: Uri): ShortcutItemInfo {
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(packageName)
        return getOrCreate(TYPE_URI, packageName, null, Process.myUserHandle(), uri.toString(),
                intent.toUri(0), appLabel(packageName)).first
    }

    override suspend fun addPinnedShortcut(request: LauncherApps.PinItemRequest, shortcutInfo: ShortcutInfo,
            packageUser: PackageUser): ShortcutItemInfo {
        // Accepting the request is what pins the shortcut with the system.
        if (!request.accept()) {
            throw ShortcutCreationException("Pin item request was not accepted")
        }
        return withContext(Dispatchers.IO) {
            val item = getOrCreateNougat(shortcutInfo, packageUser)
            setPinned(item, true)
            item
        }
    }

    @Suppress("DEPRECATION")
    override fun addLegacyShortcut(intent: Intent): ShortcutItemInfo {
        val launchIntent = intent.getParcelableExtra<Intent>(Intent.EXTRA_SHORTCUT_INTENT)
                ?: throw ShortcutCreationException("Legacy shortcut has no intent")
        val packageName = launchIntent.component?.packageName ?: launchIntent.`package`
                ?: throw ShortcutCreationException("Legacy shortcut intent names no package")
        val label = intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME) ?: appLabel(packageName)
        val intentUri = launchIntent.toUri(0)
        return getOrCreate(TYPE_LEGACY, packageName, launchIntent.component?.className, Process.myUserHandle(),
                intentUri, intentUri, label).first
    }

    override fun syncPinnedShortcuts(): ShortcutItemInfo? {
        val apps = context.getSystemService(LauncherApps::class.java)
        // Only the default home app may read the pinned shortcuts.
        if (!apps.hasShortcutHostPermission()) {
            return null
        }
        val query = LauncherApps.ShortcutQuery().setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
        return apps.getShortcuts(query, Process.myUserHandle()).orEmpty().map { getOrCreateNougat(it) }.lastOrNull { !it.inUse }
    }

    override fun setInUse(item: ShortcutItemInfo, inUse: Boolean) {
        setFlag(item, FLAG_IN_USE, inUse)
        item.inUse = inUse
    }

    override fun setPinned(item: ShortcutItemInfo, pinned: Boolean) {
        setFlag(item, FLAG_PINNED, pinned)
        item.pinned = pinned
    }

    private fun getOrCreateNougat(info: ShortcutInfo,
            packageUser: PackageUser = PackageUser(info.`package`, info.userHandle)): ShortcutItemInfo {
        val label = (info.shortLabel ?: info.longLabel ?: "").toString()
        val item = getOrCreate(TYPE_NOUGAT, packageUser.packageName, info.activity?.className, packageUser.user,
                info.id, "", label, longLabel = info.longLabel?.toString(), rank = info.rank).first
        if (info.isPinned && !item.pinned) {
            setPinned(item, true)
        }
        return item
    }

    /**
     * The stored item of this type, package, user and shortcut id, and whether it was stored just
     * now (the existing row is kept as it is).
     */
    private fun getOrCreate(type: Int, packageName: String, className: String?, user: UserHandle?,
            shortcutId: String, launchIntent: String, label: String, categories: String = "",
            longLabel: String? = null, rank: Int = 0): Pair<ShortcutItemInfo, Boolean> {
        val serial = userManager.getSerialNumberForUser(user ?: Process.myUserHandle())
        return QueryRunner.run(database, false, true) { db: SupportSQLiteDatabase ->
            val existing = db.query(
                    "SELECT id, flags FROM Shortcut WHERE type = ? AND package_name = ? AND user = ? AND shortcut_id = ?",
                    arrayOf<Any?>(type, packageName, serial, shortcutId)).use { cursor ->
                if (cursor.moveToFirst()) item(cursor.getLong(0), cursor.getInt(1), packageName, shortcutId, user, type)
                else null
            }
            if (existing != null) {
                return@run Pair(existing, false)
            }
            // The shortcut belongs to the app row of its package and user, when there is one.
            val appId = db.query("SELECT id FROM App WHERE package_name = ? AND user = ? LIMIT 1",
                    arrayOf<Any?>(packageName, serial)).use { if (it.moveToFirst()) it.getInt(0) else 0 }
            // The row goes in through the Shortcut table's insert binder (INSERT OR ABORT).
            database.requestContext.items.put(RoomConnection(db), ShortcutEntity(0, packageName, className,
                    serial, shortcutId, launchIntent, categories, label, null,
                    NormalizedLabel(label.lowercase(Locale.ROOT)), label.take(1).uppercase(Locale.ROOT), 0, null,
                    System.currentTimeMillis(), type, appId, appId, 0, null, longLabel, rank, null))
            val id = db.query("SELECT last_insert_rowid()").use { it.moveToFirst(); it.getLong(0) }
            Pair(item(id, 0, packageName, shortcutId, user, type), true)
        }
    }

    private fun item(id: Long, flags: Int, packageName: String, shortcutId: String, user: UserHandle?,
            type: Int): ShortcutItemInfo =
            ShortcutItemInfo(id, ItemDescriptor(ITEM_TYPE_SHORTCUT), packageName, shortcutId, user, type).apply {
                pinned = (flags and FLAG_PINNED) != 0
                inUse = (flags and FLAG_IN_USE) != 0
            }

    private fun setFlag(item: ShortcutItemInfo, flag: Int, set: Boolean) {
        val sql = if (set) "UPDATE Shortcut SET flags = flags | ? WHERE id = ?"
                  else "UPDATE Shortcut SET flags = flags & ~? WHERE id = ?"
        QueryRunner.run(database, false, false) { db: SupportSQLiteDatabase ->
            val statement = db.compileStatement(sql)
            statement.bindLong(1, flag.toLong())
            statement.bindLong(2, item.id)
            statement.executeUpdateDelete()
        }
    }

    /** The app's label, or the package name when the app is not installed. */
    private fun appLabel(packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString()
    } catch (e: android.content.pm.PackageManager.NameNotFoundException) {
        packageName
    }

    /**
     * Unpins the item's shortcut unless stillUsed says another item still shows it. Throws
     * NougatShortcutOpException when the item has no user or the system refuses the change.
     */
    fun removeShortcut(info: ShortcutItemInfo, stillUsed: Boolean) {
        if (stillUsed) {
            return
        }
        // Mask 2: the "User is null" message without a cause.
        val user = info.user ?: throw NougatShortcutOpException(2, null)
        val launcherApps = context.getSystemService(LauncherApps::class.java)
        try {
            val query = LauncherApps.ShortcutQuery()
                .setPackage(info.packageName)
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
            val remaining = launcherApps.getShortcuts(query, user).orEmpty()
                .map { it.id }
                .filter { it != info.shortcutId }
            launcherApps.pinShortcuts(info.packageName, remaining, user)
        } catch (e: SecurityException) {
            // Mask 1: no message, the cause kept.
            throw NougatShortcutOpException(1, e)
        } catch (e: IllegalStateException) {
            throw NougatShortcutOpException(1, e)
        }
    }
}

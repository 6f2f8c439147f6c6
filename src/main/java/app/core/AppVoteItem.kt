package app.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import core.ContextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An installed app as the launcher lists it, built from its row of the App table ([record]). Its
 * key is the row id with the app item type; its section is the first letter of its section label
 * (or of its label). The app's component and user ([AppItemInfo]) are read as [key], [info], [app]
 * and [component].
 */
class AppVoteItem private constructor(
    @JvmField val record: AppInfo3,
    @JvmField val key: AppItemInfo,
    services: ButtonCallbacks
) : IconSource, BaseIconLoader(
    key,
    IconSize(record.id, ITEM_TYPE),
    record.label,
    record.category,
    CharSortKey(record.sectionLabel ?: record.label),
    // A UserHandle's hash code is its user id.
    key.user?.hashCode(),
    services
) {
    /** Builds the item of [record]; [profiles] turns the row's user serial number into its user. */
    constructor(record: AppInfo3, services: ButtonCallbacks, profiles: ProfileManager) : this(
        record,
        AppItemInfo(
            record.id.toLong(),
            ItemDescriptor(ITEM_TYPE),
            android.content.ComponentName(record.packageName, record.className),
            profiles.getUserHandle(record.user)
        ),
        services
    )

    @JvmField val info: AppItemInfo = key

    @JvmField val app: AppItemInfo = key

    @JvmField val component: AppItemInfo = key

    @JvmField val versionCode: Long = record.versionCode

    @JvmField val flags: Long = record.flags.toLong()

    /** The id of the user the app belongs to (0 when the user is unknown). */
    @JvmField val userId: Int = resolvedUserId

    /** The app's label, or its package name while it has none. */
    fun getLabel(): String = label ?: key.componentName.packageName

    /**
     * Loads the icon of the app's launcher activity for its user (as the system lists the package's
     * launcher activities), badged for a work profile; the chosen icon pack's icon where it has one.
     */
    override suspend fun loadIcon(context: Context, autoCache: Boolean): Drawable? {
        val user = key.user ?: return null
        return withContext(Dispatchers.IO) {
            IconPackIcons.getIcon(context, key.componentName)?.let { return@withContext it }
            val launcherApps = context.getSystemService(LauncherApps::class.java)
            launcherApps.getActivityList(key.componentName.packageName, user)
                .firstOrNull { it.componentName == key.componentName }?.getBadgedIcon(0)
        }
    }

    /** Listed while its row is marked neither hidden (0x100) nor uninstalled (0x200). */
    override fun isVisible(): Boolean = record.flags and 0x300 == 0

    /** Hidden from the app list by the user (flag 0x100). */
    override fun isHidden(): Boolean = record.flags and 0x100 != 0

    /**
     * A tap on the app's row (ItemRow's tap): starts the app's launcher activity in a task of its
     * own, with the launch animation's options; an app of another profile starts through
     * LauncherApps.
     */
    override fun bindView(iconHolder: IconHolder, dragView: View, listItemBase: ListItemBase?, isAvatarColorActive: Bundle?) {
        val context = dragView.context
        if (!isPrimary && key.user != null) {
            try {
                context.getSystemService(LauncherApps::class.java)
                    .startMainActivity(key.componentName, key.user, null, isAvatarColorActive)
            } catch (e: ActivityNotFoundException) {
            } catch (e: SecurityException) {
            }
            return
        }
        val intent = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setComponent(key.componentName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        ContextUtils.startActivitySafely(intent, context, isAvatarColorActive)
    }

    companion object {
        /** The item type of an app (widgets are 1, shortcuts 2; the App table's items are type 0). */
        const val ITEM_TYPE = 0
    }
}

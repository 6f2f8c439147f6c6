package app.core

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.net.Uri
import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/**
 * The shortcut items the launcher keeps (the Shortcut table): looked up, or stored when new, by
 * kind; and the resources of the Sesame actions (sms, email, call) by category.
 */
interface ShortcutItemStore {
    /** Drawable resource of each Sesame action category. */
    val icons: Map<String, Int>

    /** String resource of each Sesame action category. */
    val labels: Map<String, Int>

    /** The launcher's default shortcut, and whether it was stored just now; null when there is none to make. */
    fun getOrCreateDefaultShortcut(): Pair<ShortcutItemInfo?, Boolean>

    /** The stored item of the Sesame shortcut (with the action, if given). */
    fun getOrCreateSesameShortcut(shortcut: SesameShortcut, action: ShortcutAction?): ShortcutItemInfo

    /** The stored item of the system (Nougat) shortcut. */
    fun getOrCreateNougatShortcut(shortcut: NougatShortcut): ShortcutItemInfo

    /** The stored item that opens the uri in the package. */
    fun getOrCreateUriShortcut(packageName: String, uri: Uri): ShortcutItemInfo

    /** Accepts the pin request (the system pins the shortcut) and stores the shortcut as pinned. */
    suspend fun addPinnedShortcut(request: LauncherApps.PinItemRequest, shortcutInfo: ShortcutInfo,
            packageUser: PackageUser): ShortcutItemInfo

    /** Stores the shortcut that a legacy INSTALL_SHORTCUT / CREATE_SHORTCUT intent describes. */
    fun addLegacyShortcut(intent: Intent): ShortcutItemInfo

    /** Stores, and sets on the item, whether a launcher item shows the shortcut. */
    fun setInUse(item: ShortcutItemInfo, inUse: Boolean)

    /** Stores, and sets on the item, whether the shortcut is pinned. */
    fun setPinned(item: ShortcutItemInfo, pinned: Boolean)
}

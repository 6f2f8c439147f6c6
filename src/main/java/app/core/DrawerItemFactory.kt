package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import core.ContextUtils
import dralalio.launcher.R
import dralalio.launcher.item_info.SetQuietModeException
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.settings.SettingsActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlinx.coroutines.launch

/**
 * Makes the app drawer's own rows by kind ([AppDrawerFragment.loadItems]): under the launcher's
 * section the upgrade row (20, while nothing is purchased), the settings (21), the wallpapers (24)
 * and the set-as-default row (25, while another app is the home app); in the private space's
 * section the space when locked (30), its header (31), which locks or unlocks it, its lock (32)
 * and its settings (33).
 */
class DrawerItemFactory(
    private val context: Context,
    private val services: ButtonCallbacks,
    private val profiles: ProfileManager,
    private val scope: CoroutineScope2
) : ItemFactory {

    override fun create(kind: Int): BaseIconLoader = when (kind) {
        20 -> row(kind, R.string.purchase_pro_locked_title, R.drawable.ic_ip_act_niagara_pro) { view, options ->
            start(view, Intent(view.context, PurchaseProActivity::class.java), options)
        }
        21 -> row(kind, R.string.settings_title, R.drawable.ic_ip_act_settings) { view, options ->
            start(view, Intent(view.context, SettingsActivity::class.java), options)
        }
        24 -> row(kind, R.string.wallpaper_collection_title, R.drawable.ic_ip_act_wallpaper) { view, options ->
            start(view, Intent(view.context, WallpaperCollectionActivity::class.java), options)
        }
        25 -> row(kind, R.string.button_set_as_default, R.drawable.ic_ip_act_home) { view, options ->
            start(view, Intent(Settings.ACTION_HOME_SETTINGS), options)
        }
        30 -> row(kind, R.string.private_space, R.drawable.ic_ip_act_lock) { _, _ -> setLocked(false) }
        31 -> row(kind, R.string.private_space, R.drawable.ic_ip_act_shield) { _, _ -> setLocked(null) }
        32 -> row(kind, R.string.drawer_private_space_lock, R.drawable.ic_ip_act_lock) { _, _ -> setLocked(true) }
        33 -> row(kind, R.string.settings_title, R.drawable.ic_ip_act_settings) { view, options ->
            start(view, Intent(Settings.ACTION_SECURITY_SETTINGS), options)
        }
        else -> throw IllegalArgumentException("No drawer row of kind $kind")
    }

    private fun row(kind: Int, labelRes: Int, iconRes: Int, action: (View, Bundle?) -> Unit) =
        DrawerRowItem(kind, context.getString(labelRes), iconRes, services, action)

    private fun start(view: View, intent: Intent, options: Bundle?) {
        ContextUtils.startActivitySafely(intent, view.context, options)
    }

    /** Locks (true), unlocks (false) or toggles (null) the private space. */
    private fun setLocked(locked: Boolean?) {
        scope.launch {
            try {
                profiles.setQuietModeEnabled(locked, ProfileType.PRIVATE_SPACE)
            } catch (e: SetQuietModeException) {
                // Not allowed on this device or version: the space stays as it is.
            }
        }
    }
}

package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.LauncherActivityInfo
import android.content.pm.PackageInfo
import android.os.UserHandle
import android.os.UserManager
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app list's model as CheckAppsChangedTask reads it: the stored App rows (cacheManager), the
 * installed launcher activities (source), the user profiles (typeCache) and the preferences.
 */
class LauncherModel(
    val context: Context,
    val prefs: SharedPreferences,
    val cacheManager: CacheManager,
    val source: CalendarStore,
    val typeCache: ProfileManager
) {

    /**
     * Whether the apps of every profile can be listed now: each profile is unlocked and not
     * paused (quiet mode), so an app missing from the list is really gone.
     */
    suspend fun awaitAppsReady(): Boolean = withContext(Dispatchers.IO) {
        val userManager = context.getSystemService(UserManager::class.java)
        typeCache.getProfileHandles().all {
            userManager.isUserUnlocked(it) && !typeCache.isQuietModeEnabled(it)
        }
    }

    companion object {
        /**
         * Whether the stored row no longer matches the installed activity: forced, stored under
         * another profile, another version, or a package updated after the database's last update.
         * The label is not compared: the row keeps the name the user gave the app (the options
         * sheet's rename) until the app itself changes.
         */
        @JvmStatic
        fun checkChanged(
            activity: LauncherActivityInfo,
            row: AppInfo2,
            pkg: PackageInfo,
            user: UserHandle,
            profiles: TypeCache,
            lastDbTime: Long,
            force: Boolean
        ): Boolean {
            if (force) return true
            val rowUser = profiles.getHandle(row.user)
            if (rowUser != null && rowUser != user) return true
            if (PackageInfoCompat.getLongVersionCode(pkg) != row.versionCode) return true
            return pkg.lastUpdateTime > lastDbTime
        }
    }
}

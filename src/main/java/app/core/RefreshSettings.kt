package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database

/** What a [PendingOwner]'s refresh loads with: the stores, loaders and services it hands on. */
class RefreshSettings(
    @JvmField val cache: ItemRepository,
    @JvmField val badge: BadgeManager,
    @JvmField val dataSource: Any,
    @JvmField val fontLoader: FontLoader,
    @JvmField val database: Database,
    @JvmField val state: Any,
    @JvmField val context: Context,
    @JvmField val prefs: SharedPreferences,
    @JvmField val packageManager: PackageManager,
)

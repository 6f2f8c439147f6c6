package app.core

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database

/** The loader of [host]'s refresh, built with the dependencies of its [RefreshSettings]. */
class RefreshLoader(
    @JvmField val host: PendingOwner,
    @JvmField val itemRepository: ItemRepository,
    @JvmField val resolver: BadgeManager,
    @JvmField val definitionStore: Any,
    @JvmField val paletteCache: FontLoader,
    @JvmField val packageLookup: Database,
    @JvmField val decorHolder: Any,
    @JvmField val resources: Context,
    @JvmField val callbacks: SharedPreferences,
    @JvmField val style: PackageManager,
)

package app.core

import android.content.pm.ShortcutInfo

/** A system (Nougat) shortcut together with what loads its icon and the LauncherApps helper. */
class NougatShortcut(
    @JvmField val iconProvider: IconLoader,
    @JvmField val launcherAppsHelper: LauncherAppsHelper,
    @JvmField val shortcutInfo: ShortcutInfo
)

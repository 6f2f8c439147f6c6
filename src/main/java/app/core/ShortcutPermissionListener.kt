package app.core

/** Told when the launcher's permission to read other apps' shortcuts is checked again. */
interface ShortcutPermissionListener {
    /** [granted]: the launcher holds the permission now; [changed]: it differs from before. */
    fun onShortcutPermissionChanged(granted: Boolean, changed: Boolean)
}

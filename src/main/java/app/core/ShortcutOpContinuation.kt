package app.core

import dralalio.launcher.shortcut.NougatShortcutOpException

/**
 * Pins the shortcut. A NougatShortcutOpException is only logged and does not reach the caller.
 */
internal suspend fun NougatShortcutManager.pinShortcutOp(shortcutInfo: ShortcutInfo) {
    try {
        changeShortcutPinnedState(
            shortcutInfo = shortcutInfo,
            pinned = true
        )
    } catch (e: NougatShortcutOpException) {
        logException(e)
    }
}

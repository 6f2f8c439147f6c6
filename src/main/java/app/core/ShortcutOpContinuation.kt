/*
 * Pins a shortcut through the NougatShortcutManager and logs any NougatShortcutOpException instead
 * of rethrowing it, so callers carry on after a failed pin.
 */
package app.core

import app.core.ErrorReporter.logException
import dralalio.launcher.shortcut.NougatShortcutOpException

internal suspend fun NougatShortcutManager.pinShortcutOp(shortcutInfo: ShortcutItemInfo) {
    try {
        changeShortcutPinnedState(
            shortcutItemInfo = shortcutInfo,
            pinShortcut = true
        )
    } catch (e: NougatShortcutOpException) {
        logException(e)
    }
}

package app.core

import ninja.sesame.lib.bridge.v1.SesameShortcut
import ninja.sesame.lib.bridge.v1.ShortcutAction

/**
 * One action (sms, email, call) of a Sesame shortcut, shown as an item; it is not stored, so its
 * id is -1. The icon and label are the resources given for the action's category (0 if none).
 */
class SesameActionItemInfo(
    @JvmField val shortcut: SesameShortcut,
    @JvmField val action: ShortcutAction,
    icons: Map<String, Int>,
    labels: Map<String, Int>
) : ItemInfo(-1L, ItemDescriptor(-1), null, shortcut.packageName) {
    @JvmField val iconRes: Int = icons[action.category] ?: 0

    @JvmField val labelRes: Int = labels[action.category] ?: 0
}

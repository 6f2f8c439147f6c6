package app.core

import android.os.UserHandle
import ninja.sesame.lib.bridge.v1.SesameShortcut

/** A shortcut that Sesame offers, as a launcher item. */
class SesameShortcutItemInfo(
    id: Long,
    descriptor: ItemDescriptor,
    @JvmField val shortcut: SesameShortcut,
    user: UserHandle?
) : ItemInfo(id, descriptor, user, shortcut.packageName)

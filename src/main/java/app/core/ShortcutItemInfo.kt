package app.core

import android.os.UserHandle

/** A shortcut item: the app package, the shortcut's id there and the user it belongs to. */
class ShortcutItemInfo(
    id: Long,
    descriptor: ItemDescriptor,
    @JvmField val packageName: String,
    @JvmField val shortcutId: String,
    user: UserHandle?
) : ItemInfo(id, descriptor, user)

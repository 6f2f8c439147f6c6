package app.core

import android.os.UserHandle

/**
 * A launcher item kept in storage: its id, what kind of item it is, the user (profile) it
 * belongs to and the package of the app it comes from; null when it names none.
 */
abstract class ItemInfo(
    @JvmField val id: Long,
    @JvmField val descriptor: ItemDescriptor,
    @JvmField val user: UserHandle?,
    @JvmField val packageName: String? = null
)

package app.core

import android.os.UserHandle

/**
 * A launcher item kept in storage: its id, what kind of item it is and the user (profile) it
 * belongs to; null when it names none.
 */
abstract class ItemInfo(@JvmField val id: Long, @JvmField val descriptor: ItemDescriptor, @JvmField val user: UserHandle?)

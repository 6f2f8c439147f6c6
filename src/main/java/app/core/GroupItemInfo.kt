package app.core

import android.os.UserHandle

/** A group of items (for example a folder) as a launcher item. */
class GroupItemInfo(id: Long, descriptor: ItemDescriptor, user: UserHandle?) : ItemInfo(id, descriptor, user)

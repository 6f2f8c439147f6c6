package app.core

import android.os.UserHandle

/** A hosted item (an app widget): the widget id it has in the app widget host. */
class HostedItemInfo(id: Long, descriptor: ItemDescriptor, @JvmField val appWidgetId: Int, user: UserHandle?) : ItemInfo(id, descriptor, user)

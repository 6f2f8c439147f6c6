package app.core

import android.content.ComponentName
import android.os.UserHandle

/**
 * An app item (a row of the App table): its launcher activity and the user it belongs to. The
 * component is read both as [componentName] and as [value].
 */
class AppItemInfo(
    id: Long,
    descriptor: ItemDescriptor,
    @JvmField val componentName: ComponentName,
    user: UserHandle?
) : ItemInfo(id, descriptor, user) {
    @JvmField val packageName: String = componentName.packageName

    @JvmField val value: ComponentName = componentName
}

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
    user: UserHandle?,
    /** The app row's flag bits; 0x1000 set means its own app shortcuts are not offered. */
    @JvmField val flags: Int = 0
) : ItemInfo(id, descriptor, user, componentName.packageName) {

    @JvmField val value: ComponentName = componentName
}

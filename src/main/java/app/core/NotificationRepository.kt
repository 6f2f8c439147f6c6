package app.core

import dralalio.launcher.notification.NotificationListener

/**
 * The notifications the running listener holds, for clearing them: [entriesToCancel] are those
 * the user may dismiss (ongoing ones stay).
 */
class NotificationRepository(@JvmField val listener: NotificationListener) {
    fun entriesToCancel(): List<NotificationListener.Entry> =
        listener.entries.values.filter { it.item.isDismissable() }
}

/** Cancels the posted notification of that key through the listener, as the user's dismissal. */
fun cancelNotification(listener: NotificationListener, key: String) {
    listener.cancelNotification(key)
}

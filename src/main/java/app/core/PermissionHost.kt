package app.core

import android.app.Notification
import android.content.Intent

/** A screen that may ask the user for a runtime permission, through [permissionRequester]. */
class PermissionHost(@JvmField val permissionRequester: PermissionHelper)

/** A notification waiting to be posted by [notifier] once the user allows notifications. */
class PendingNotification(
    @JvmField val notification: Notification,
    @JvmField val intent: Intent?,
    @JvmField val notifier: NotificationHelper,
)

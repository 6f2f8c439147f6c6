package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Asks for the OS-level permission to post notifications and then hands the
 * pending notification over to its notifier.
 */
internal fun notificationPermissionRequest(
    host: PermissionHost,
    permissions: PendingNotification,
): suspend CoroutineScope.() -> Unit = {
    host.permissionRequester.request("android.permission.POST_NOTIFICATIONS")
    val notification = permissions.notification
    val intent = permissions.intent
    permissions.notifier.post(notification, intent)
}

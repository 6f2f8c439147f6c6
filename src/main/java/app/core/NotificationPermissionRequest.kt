package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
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

/**
 * Asks the user, over the launcher's activity, to let the app post notifications (the button of
 * [repository]'s reminder [dialog]); the app's notification settings are read anew afterwards.
 */
class NotificationPermissionRequest(val repository: NotificationSettingsRepository, val dialog: ReminderDialog,
        continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val activity = repository.store.awaitActivity().get() ?: return
        PermissionHelper(activity).requestPermission("android.permission.POST_NOTIFICATIONS")
        repository.groupSource.refresh()
    }
}

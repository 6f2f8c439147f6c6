/*
 * Holds two suspend steps for notification settings. NotificationDotsCoroutine either just
 * refreshes the listener state when persist is false, or enables the listener if the store is
 * unlocked, saves the dots preference, refreshes the controller and logs a positive dialog event.
 * NotificationPermissionCoroutine unchecks the toggle when disabled. Otherwise it gets the
 * post-notification permission where the platform needs it, then listener access, and only then
 * checks the toggle and pushes an enabled config.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationDotsCoroutine(
    private val settingsViewModel: NotificationDotsReceiver,
    private val persist: Boolean,
) {

    suspend fun invokeSuspend(): Any? {
        val component = settingsViewModel.listenerState

        // With persist false nothing is written; only an asynchronous refresh of the listener
        // state is started.
        if (!persist) {
            settingsViewModel.refreshListenerStateAsync()
            return Unit
        }
        if (!(component as ListenerStateStore).isLocked()) {
            settingsViewModel.enableNotificationListener()
        }
        val controller = settingsViewModel.controller
        PreferenceWriter.setPreference(
            (component as ListenerStateStore).preferences,
            "dralalio.launcher.key.NOTIFICATION_DOTS",
            true
        )
        (controller as LauncherControllerImpl).refresh(true, 16L)
        Analytics3.logEvent(
            settingsViewModel.telemetry,
            "notif_dialog_positive"
        )
        return Unit
    }
}

class NotificationPermissionCoroutine(
    private val host: NotificationPermissionHost,
    private val enabled: Boolean,
) {

    suspend fun invokeSuspend(): Any? {
        if (!enabled) {
            (host.toggle as SettingToggle).setChecked(false)
            return Unit
        }
        if (Platform.requiresNotificationPermission) {
            val granted = (host.permissions as PermissionHelper)
                .requestPermission("android.permission.POST_NOTIFICATIONS")
            // A denied permission ends the step, leaving the toggle and UI state unchanged.
            if (!granted) {
                return Unit
            }
        }
        val onResult = ListenerAccessCallback(26)
        val permissions = host.permissions as PermissionHelper
        // Listener access is only requested when it is not granted yet
        val accessGranted = if (permissions.hasListenerAccess()) {
            true
        } else {
            withContext(Dispatchers.IO) { permissions.awaitListenerAccess(onResult) }
        }
        if (accessGranted) {
            (host.toggle as SettingToggle).setChecked(true)
            val state = host.uiState
            val config = host.config
            // The new config copies filter, display mode, grouping and sound from the current one
            // and sets only its first field to true.
            state.update(
                NotificationConfigUpdate(
                    true,
                    config.appFilter,
                    config.displayMode,
                    config.grouping,
                    config.sound
                )
            )
        }
        return Unit
    }
}

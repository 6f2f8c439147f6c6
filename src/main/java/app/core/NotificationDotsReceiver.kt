package app.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The settings' view model of the notification dots: switching them on runs
 * [NotificationDotsCoroutine], which writes the setting, refreshes the home screen and asks for the
 * notification listener's access unless it is given.
 */
class NotificationDotsReceiver(
    @JvmField val telemetry: Context,
    private val scope: CoroutineScope,
) {
    @JvmField val listenerState = ListenerStateStore(
        KoinJavaComponent.get(SharedPreferences::class.java), PermissionHelper(telemetry))
    @JvmField val controller = LauncherControllerImpl(KoinJavaComponent.get(ScreenNavigator::class.java))

    /** The user switched the dots on (persist true writes the setting). */
    fun switchOn(persist: Boolean) {
        scope.launch { NotificationDotsCoroutine(this@NotificationDotsReceiver, persist).invokeSuspend() }
    }

    /** Reads again whether the listener's access is given. */
    fun refreshListenerStateAsync() {
        scope.launch { listenerState.refresh() }
    }

    /** Opens the system's settings where the user gives the notification listener its access. */
    fun enableNotificationListener() {
        telemetry.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

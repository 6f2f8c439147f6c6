package app.core

import android.content.Context
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import dralalio.launcher.settings.SettingsActivity

/** Opens a destination of the app: the settings screen for [Destination.SETTINGS], the batch screen for [Destination.NOTIFICATION_BATCH]. */
class SettingsRouter(private val context: Context) {
    fun searchNavigator(tab: Destination, action: SettingsScreenAction) {
        when (tab) {
            Destination.SETTINGS -> SettingsActivity.start(context, null)
            Destination.NOTIFICATION_BATCH -> BatchedNotificationsActivity.start(context)
        }
    }
}

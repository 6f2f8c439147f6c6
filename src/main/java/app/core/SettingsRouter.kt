package app.core

import android.content.Context
import dralalio.launcher.settings.SettingsActivity

/** Opens a destination of the app: the settings screen for [Destination.SETTINGS]. */
class SettingsRouter(private val context: Context) {
    fun searchNavigator(tab: Destination, action: SettingsScreenAction) {
        when (tab) {
            Destination.SETTINGS -> SettingsActivity.start(context, null)
        }
    }
}

/*
 * After suspending 200 ms, asks the settings host's service to navigate to the settings
 * destination.
 */
package app.core

import kotlinx.coroutines.delay

class DelayedSettingsCoroutine(
    private val settingsHost: SettingsHostHolder,
) {
    suspend fun run() {
        delay(200)
        settingsHost.service.searchNavigator(
            tab = Destination.SETTINGS,
            action = SettingsScreenAction(26),
        )
    }
}

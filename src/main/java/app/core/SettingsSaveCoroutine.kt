/*
 * Shows the view model's dialog on the given settings activity from a coroutine.
 */
package app.core

import dralalio.launcher.settings.SettingsActivity

suspend fun SettingsViewModel.saveSettings(activity: SettingsActivity) {
    dialog.show(activity)
}

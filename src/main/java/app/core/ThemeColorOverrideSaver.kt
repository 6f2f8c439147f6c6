/*
 * Waits, shows the settings label on the page's action host, waits again, then saves the chosen
 * kind as the theme color override.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ThemeColorOverrideSaver(
    private val settings: ChoiceSheet,
    private val preferencesHolder: ThemeSettingsPage,
    private val themeColor: ListSupplier)
    : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(400L)

        ActionHostDialog.show(preferencesHolder.actionHost, settings.label, action = null)

        delay(150L)

        with(preferencesHolder.preferences.edit()) {
            putInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", themeColor.kind)
            // apply() saves without blocking this coroutine on the disk write.
            apply()
        }
    }
}

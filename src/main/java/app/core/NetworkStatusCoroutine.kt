/*
 * Checks whether the device is connected and sends that status, with the held selection and the
 * app repository, to appScope as one shortcut request.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class NetworkStatusCoroutine(val appScope: AppScope, val shortcutHolder: SelectionHolder, val context: Context,
        val postResult: Int, val pageAction: Int) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Connected gives status 2 and offline gives status 1.
        val res: Int = if (Analytics2.isConnected(context)) 2 else 1
        val badgeManager: BadgeManager = appScope.repository
        val request = ShortcutStatusRequest(shortcutHolder, badgeManager, status = res)
        val onResponse: ThemeSettingsReset = ThemeSettingsReset(pageAction, context, 0)
        return appScope.runShortcutRequest(request, postResult, onResponse)
    }
}

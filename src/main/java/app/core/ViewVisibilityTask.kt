/*
 * Suspends the caller until the owner's awaitReminder returns, then finishes with no result.
 */
package app.core

import android.view.View
import kotlinx.coroutines.CoroutineScope

class ViewVisibilityTask(
    private val owner: ReminderGateImpl,
    private val view: View
) {

    suspend fun run(scope: CoroutineScope) {
        owner.awaitReminder()
    }
}

package app.core

import android.view.View
import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Closes [sheet] with the result it was given (ClickHandler's kind 11 sets the negative one); the
 * tapped [view] takes no second tap meanwhile.
 */
class StateUpdateBlock(
    private val sheet: DebugDialogFragment,
    private val view: View,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        view.isEnabled = false
        sheet.dismiss()
    }
}

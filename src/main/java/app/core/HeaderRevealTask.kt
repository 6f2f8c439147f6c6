package app.core

import android.widget.TextView
import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reveals a dialog's header: it fades in along [curve]. [holder] is the host the dialog's
 * filter actions run on.
 */
class HeaderRevealTask(val dialog: DebugDialogFragment, val header: TextView, val curve: EasingCurve,
        val holder: FilterHolder, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        header.animate().alpha(1f).setDuration(300L)
            .setInterpolator { curve.interpolate(it.toDouble()).toFloat() }
    }
}

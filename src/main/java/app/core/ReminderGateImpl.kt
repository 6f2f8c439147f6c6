package app.core

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A gate that holds the reminder shown until it is answered: [awaitReminder] suspends until
 * then, and [refresh] (a tap on the debug dialog's row) answers it.
 */
class ReminderGateImpl {
    private var answered = false
    private val waiting = ArrayList<Continuation<Unit>>()

    /** Returns once the reminder has been answered. */
    suspend fun awaitReminder() {
        if (answered) return
        suspendCancellableCoroutine<Unit> { cont ->
            waiting += cont
            cont.invokeOnCancellation { waiting.remove(cont) }
        }
    }

    /** Answers the reminder from its row [view]: redraws the row and lets every waiter go on. */
    fun refresh(view: View) {
        view.invalidate()
        answered = true
        val released = ArrayList(waiting)
        waiting.clear()
        released.forEach { it.resume(Unit) }
    }

    /** Runs the saved step: when [pending], waits for the answer first; hands back [anchorView]. */
    suspend fun runSuspend(anchorView: View?, pending: Boolean): View? {
        if (pending) awaitReminder()
        return anchorView
    }
}

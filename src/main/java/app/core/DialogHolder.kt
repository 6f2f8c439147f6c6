package app.core

import android.app.Activity
import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * A dialog shown over an activity. Its actions get it as their receiver (to reach the activity
 * and its scope); [await] shows it and waits until it closes.
 */
abstract class DialogHolder(@JvmField val context: ActivityContext) {
    @JvmField val activityContext: ActivityContext = context

    /** The activity's lifecycle scope: actions started from the dialog run there. */
    @JvmField val scope: CoroutineScope = context.lifecycleScope

    /** What the dialog was opened with (the details dialog's DialogArgs); null when nothing. */
    @JvmField var args: Any? = null

    /** The host the dialog's actions run on (the details dialog's ActionHost); null when none. */
    @JvmField var host: Any? = null

    /** What closed the dialog: the key of the row tapped or the [EventItem] of the button; null if dismissed. */
    @JvmField var result: Any? = null

    private var waiting: Continuation<Any?>? = null

    /** Builds the dialog over [host] and shows it. */
    abstract fun show(host: Context)

    abstract fun dismiss()

    /** Shows the dialog (over [activity] when given, else over its own context) and returns [result] once it closes. */
    suspend fun await(activity: Activity?): Any? = suspendCancellableCoroutine { cont ->
        waiting = cont
        cont.invokeOnCancellation { dismiss() }
        show(activity ?: context)
    }

    /** Called once the dialog has closed: resumes the caller of [await]. */
    protected fun onClosed() {
        val cont = waiting ?: return
        waiting = null
        cont.resume(result)
    }
}

package app.core

import android.content.Intent

/**
 * The broadcast dispatcher bound in the dependency module (as its StopwatchStore): hands each
 * broadcast the launcher receives to its [BroadcastListener]s.
 */
class BroadcastDispatcherImpl : StopwatchStore {
    /** The [BroadcastListener]s, in the order they were added. */
    val listeners = ListenerList()

    /** Hands [intent] to each listener; an intent without an action is dropped. */
    fun dispatch(intent: Intent) {
        val action = intent.action ?: return
        listeners.submit { (it as BroadcastListener).onBroadcastReceived(intent, action) }
    }
}

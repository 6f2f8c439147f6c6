package app.core

/** Told when a work queue's scope completes; cause is null when it completed normally. */
fun interface ClosedCallback {
    fun onClosed(cause: Throwable?)
}

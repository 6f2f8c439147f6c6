package app.core

/**
 * A state of the purchase screen as its activity drives it: the activity's lifecycle callbacks,
 * the purchase state, and the entrance and exit animations.
 */
interface ScreenLifecycle {
    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onPurchaseStateChanged(state: PurchaseState)

    /** Animates the screen's views in; returns when the entrance has ended. */
    suspend fun runEntrance()

    /** Animates the screen's views out and removes them. */
    suspend fun runExit()
}

/*
 * Loads the adapter's icons with the activity context taken from the target receiver.
 */
package app.core

class SecondaryAwaitContinuation(
    private val owner: CustomIconAdapter,
    private val target: CoroutineReceiver
) {
    suspend fun invoke() {
        val context = target.activityContext
        owner.loadIcons(context)
    }
}

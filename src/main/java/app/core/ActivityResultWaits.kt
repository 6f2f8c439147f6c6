@file:JvmName("ActivityResultWaits")

package app.core

import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CompletableDeferred

/**
 * Waits for the result of the activity started for [requestCode] from the launcher's activity.
 * Null when another wait for the same request code takes its place first.
 */
suspend fun ActivityHostImpl.awaitActivityResult(requestCode: Int): ActivityResult? {
    val pending = CompletableDeferred<ActivityResult?>()
    pendingResults.put(requestCode, pending)?.complete(null)
    try {
        return pending.await()
    } finally {
        pendingResults.remove(requestCode, pending)
    }
}

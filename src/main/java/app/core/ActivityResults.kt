package app.core

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Starts activities for a result and waits for it (androidx's activity result registry). */
object ActivityResults {
    /** Starts intent from activity and returns its result; requestCode keys the registration. */
    suspend fun awaitResult(activity: ComponentActivity, intent: Intent, requestCode: Int): ActivityResult? =
        suspendCancellableCoroutine { continuation ->
            val launcher = activity.activityResultRegistry.register(
                "dralalio.launcher.result.$requestCode",
                ActivityResultContracts.StartActivityForResult()
            ) { result -> if (continuation.isActive) continuation.resume(result) }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(intent)
        }
}

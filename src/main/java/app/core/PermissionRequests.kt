@file:JvmName("PermissionRequests")

package app.core

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private val requestIds = AtomicInteger()

/**
 * Asks the user for [permission] unless it is held already, and answers whether it is granted.
 * The system's dialog is shown from the activity the helper was made with; a helper made with
 * another context can't ask and answers whether the permission is held.
 */
suspend fun PermissionHelper.request(permission: String): Boolean = requestPermission(permission)

/** The same as [request]. */
suspend fun PermissionHelper.requestPermission(permission: String): Boolean {
    if (hasPermission(permission)) return true
    val activity = context as? ComponentActivity ?: return false
    return withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<String>? = null
            launcher = activity.activityResultRegistry.register(
                "permission.$permission.${requestIds.incrementAndGet()}",
                ActivityResultContracts.RequestPermission()
            ) { granted ->
                launcher?.unregister()
                if (continuation.isActive) continuation.resume(granted)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(permission)
        }
    }
}

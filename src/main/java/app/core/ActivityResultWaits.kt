@file:JvmName("ActivityResultWaits")

package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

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

/** The same wait on the bound activity host (an [ActivityHostImpl]). */
suspend fun ModuleBase.awaitActivityResult(requestCode: Int): ActivityResult? =
    (this as ActivityHostImpl).awaitActivityResult(requestCode)

/**
 * Starts [intent] from the launcher's current activity for [requestCode] and waits for its result
 * (as the widget bind request's); null when no activity is there to start it from. Throws
 * ActivityNotFoundException when nothing takes the intent.
 */
suspend fun ActivityHost.awaitBind(intent: Intent, requestCode: Int): ActivityResult? {
    val host = this as ActivityHostImpl
    val activity = host.awaitActivity().get() ?: return null
    return withContext(Dispatchers.Main.immediate) {
        val result = async(start = CoroutineStart.UNDISPATCHED) { host.awaitActivityResult(requestCode) }
        try {
            activity.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            result.cancel()
            throw e
        }
        result.await()
    }
}

/**
 * Waits until the launcher's current activity is resumed (a screen started for a result must be
 * started from a resumed one) and gives it; empty when there is none or it is destroyed meanwhile.
 */
suspend fun ModuleBase.awaitResume(): Reference<out Activity> = withContext(Dispatchers.Main.immediate) {
    val activity = awaitActivity().get() as? ComponentActivity
    if (activity != null && !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        suspendCancellableCoroutine { continuation ->
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_DESTROY) {
                        source.lifecycle.removeObserver(this)
                        continuation.resume(Unit)
                    }
                }
            }
            activity.lifecycle.addObserver(observer)
            continuation.invokeOnCancellation { activity.runOnUiThread { activity.lifecycle.removeObserver(observer) } }
        }
        if (activity.isDestroyed) WeakReference<Activity>(null) else WeakReference<Activity>(activity)
    } else {
        awaitActivity()
    }
}

/**
 * Starts [intent] for [requestCode] from the launcher's current activity, with the launch
 * [options]; without one, in a task of its own from the application.
 */
fun ModuleBase.launchIntent(intent: Intent, requestCode: Int, options: Bundle?) {
    val activity = awaitActivity().get()
    if (activity != null) {
        activity.startActivityForResult(intent, requestCode, options)
    } else {
        (this as ActivityHostImpl).application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), options)
    }
}

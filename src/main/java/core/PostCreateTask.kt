package core

import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.context.GlobalContext

/**
 * Reports the home screen fully drawn (Activity.reportFullyDrawn, which the platform's start
 * measurements wait for) once its apps are loaded, and records it in the [StartupTracker].
 */
class PostCreateTask(val activity: ComponentActivity, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val appsState = GlobalContext.get().get<AppsModel>().appsState
        // The observer goes with the activity, whose destruction also cancels this task.
        suspendCancellableCoroutine { continuation ->
            appsState.observe(activity, object : Observer<Any?> {
                override fun onChanged(value: Any?) {
                    if (value != null) {
                        appsState.removeObserver(this)
                        continuation.resume(Unit)
                    }
                }
            })
        }
        activity.reportFullyDrawn()
        GlobalContext.get().get<StartupTracker>().mark(activity.javaClass.simpleName + " fully drawn")
    }
}

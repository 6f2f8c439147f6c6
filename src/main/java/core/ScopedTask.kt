package core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [task] in [scope], the scope of its activity, each time the activity is started, and
 * cancels it each time the activity stops.
 */
class ScopedTask(val scope: CoroutineScope, val task: RepeatingTask, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        task.activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            task.run(this)
        }
    }
}

package app.core

import androidx.work.impl.constraints.WorkConstraintsTracker
import java.util.concurrent.atomic.AtomicInteger

// Stores the awaited result, then cancels the pending task.
suspend fun WorkConstraintsTracker.cancelOnResult(
    source: androidx.work.impl.model.WorkSpec,
    resultHolder: AtomicInteger,
    callback: CancellableTask
) {
    // The result is stored before the task is cancelled, so it is set once cancellation happens.
    val result = await(source)
    resultHolder.set(result)
    callback.cancel(true)
}

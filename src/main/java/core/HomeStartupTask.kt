package core

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import org.koin.core.context.GlobalContext

/**
 * Records in the [StartupTracker] when the home screen has drawn its first frame after being
 * created.
 */
class HomeStartupTask(val activity: Activity, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        val tracker = GlobalContext.get().get<StartupTracker>()
        tracker.mark(activity.javaClass.simpleName + " created")
        awaitFrame()
        tracker.mark(activity.javaClass.simpleName + " first frame")
    }
}

package core

import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the launcher opened through its own launcher icon as a return home: off the home page
 * it goes back to it, on the home page the tiles scroll back to the first one.
 */
class LauncherIntentTask(val activity: HomeActivity, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        activity.homeButtonController.returnToHome(true)
    }
}

package core

import android.app.Activity
import app.core.ScreenNavigator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/**
 * Handles the launcher opened through its own launcher icon: like a return home, the page
 * navigator goes back to its base page.
 */
class LauncherIntentTask(val activity: Activity, continuation: Continuation<*>?) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        GlobalContext.get().get<ScreenNavigator>().resetToBase()
    }
}

package core

import android.app.Activity
import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs the onboarding: the first-start dialog, which asks for the terms and then to make the launcher the default home app. */
class OnboardingTask(continuation: Continuation<*>?, val onboarding: OnboardingManagerImpl, val activity: Activity) :
        CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        (activity as HomeActivity).showFirstStartDialog()
    }
}

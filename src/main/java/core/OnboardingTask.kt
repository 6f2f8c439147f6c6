package core

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs the onboarding once: it asks the user to make the launcher the default home app. */
class OnboardingTask(continuation: Continuation<*>?, val onboarding: OnboardingManagerImpl, val activity: Activity) :
        CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        onboarding.markDone()
        onboarding.askForDefaultHome(activity)
    }
}

package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The daylight look's end of the first start: the terms fade out first, then the setup step
 * ([DisplayManager]) is shown and the dialog finishes.
 */
class `FirstStartDialog$completeSetup$3`(
    private val dialog: FirstStartDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        dialog.termsContainer.animate().alpha(0f).setInterpolator(Interpolators.ACCELERATE).setDuration(250).awaitAnimationEnd()
        val config = dialog.dialogConfig
        dialog.taskRunner.setCurrentScreen(
            DisplayManager(dialog.state as TermsState, config.preferences, config.loggerHolder, config.timeProvider),
        )
        dialog.finish()
    }
}

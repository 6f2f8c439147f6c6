package app.core

import core.CoroutineTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The first-start dialog's intro, started once it is laid out: [LottieFadeInStep] plays it. */
class `FirstStartDialog$startLottieAnimations$1`(
    private val dialog: FirstStartDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : CoroutineTask() {

    override suspend fun run(scope: CoroutineScope) {
        LottieFadeInStep(dialog).run()
    }
}

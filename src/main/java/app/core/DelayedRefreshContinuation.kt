package app.core

import kotlinx.coroutines.delay

private suspend fun delayedRefreshContinuation(panel: RefreshablePanel) {
    // Waits 300 ms before the mode change and refresh.
    delay(300)

    // Mode is set before refresh so the refresh uses mode 3.
    panel.setMode(3)
    panel.refresh()
}

/**
 * The refresh that follows a font change, launched on the font settings' controller: it runs
 * [delayedRefreshContinuation] on the font settings ([entry]).
 */
class DelayedRefreshContinuation(
    private val entry: CalendarEntry,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        delayedRefreshContinuation(entry)
    }
}
